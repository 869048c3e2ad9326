// Stand-in for the mod loader's ServerStoppedEvent: posted on the game's bus once a server has stopped.
package net.minecraftforge.event.server;

public final class ServerStoppedEvent {
}

// Stand-in for the mod loader's RegisterEvent: posted on each mod bus by the loader's registration step.
package net.minecraftforge.registries;

public final class RegisterEvent {
}

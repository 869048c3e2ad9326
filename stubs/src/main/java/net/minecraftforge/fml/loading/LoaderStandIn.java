// Stand-in for the mod loader's start: it constructs one mod, runs its registration, decodes the biome
// modifier files on the class path and prints what they add to each biome named on the command line,
// then stops the server.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike Forge, which loads biome modifiers as datapack registry entries and applies them as the
 * server starts, this code reads every data folder on the class path itself and applies the result
 * to one bare biome per id. start must run before features, so the mod's codecs are registered
 * before the files are decoded.
 */
public final class LoaderStandIn {

    private static final ClassLoader LOADER = LoaderStandIn.class.getClassLoader();

    private LoaderStandIn() {}

    /** The game dir and the mod class come from -Dloader.gameDir and -Dloader.modClass, the biome ids from the arguments. */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(System.getProperty("loader.gameDir", "run")).toAbsolutePath();
        List<BiomeModifier> modifiers = start(gameDir, Class.forName(System.getProperty("loader.modClass"), true, LOADER));
        System.out.println("Game dir: " + gameDir);
        for (String biomeId : args) {
            System.out.println(biomeId);
            List<String> features = features(modifiers, biomeId);
            if (features.isEmpty()) System.out.println("  nothing added");
            features.forEach(feature -> System.out.println("  " + feature));
        }
        // The world is left, as when a player quits it.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    /** Sets the game dir, constructs the mod, runs its registration and decodes the biome modifiers. */
    public static List<BiomeModifier> start(Path gameDir, Class<?> modClass) throws Exception {
        FMLPaths.setGameDir(gameDir);
        String modId = modId();
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !mod.value().equals(modId)) {
            throw new IllegalStateException(modClass.getName() + " is not the @Mod of " + modId + " in META-INF/mods.toml");
        }
        EventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        modClass.getConstructor().newInstance();
        // This single RegisterEvent covers every registry, while Forge posts one per registry, so
        // each DeferredRegister on this bus runs all of its entries on this one post.
        modBus.post(new RegisterEvent());
        return biomeModifiers();
    }

    private static String modId() throws IOException {
        try (Reader reader = reader("META-INF/mods.toml")) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            return mods.get(0).get("modId");
        }
    }

    /** Each data/<namespace>/forge/biome_modifier/<name>.json, decoded with the codec registered under its type. */
    private static List<BiomeModifier> biomeModifiers() throws Exception {
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("data"))) {
            Path data = path(url.toURI());
            PathMatcher matcher = data.getFileSystem().getPathMatcher("glob:*/forge/biome_modifier/*.json");
            List<Path> files;
            try (Stream<Path> walk = Files.walk(data)) {
                files = walk.filter(file -> matcher.matches(data.relativize(file))).sorted().toList();
            }
            for (Path file : files) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                Codec<? extends BiomeModifier> codec = ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS.getValue(type);
                if (codec == null) throw new IllegalStateException("Unknown biome modifier type " + type + " in " + file);
                modifiers.add(codec.decode(json));
            }
        }
        return modifiers;
    }

    private static Path path(URI uri) throws IOException {
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                // opened by an earlier start
            }
        }
        return Path.of(uri);
    }

    /** A biome holder with that key, in is_overworld when the tag file lists it. */
    public static Holder<Biome> biome(String biomeId) throws IOException {
        ResourceLocation id = new ResourceLocation(biomeId);
        boolean overworld = false;
        try (Reader reader = reader("data/minecraft/tags/worldgen/biome/is_overworld.json")) {
            for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                overworld |= new ResourceLocation(value.getAsString()).equals(id);
            }
        }
        // The holder carries only is_overworld, and only when vanilla's tag file lists the id,
        // whereas in the game a biome holds every tag that lists it.
        return new Holder<>(new Biome(), new ResourceKey<>(id), overworld ? Set.of(BiomeTags.f_215817_) : Set.of());
    }

    /** Calls each modifier once per phase, in order, and describes each feature added to the biome. */
    public static List<String> features(List<BiomeModifier> modifiers, String biomeId) throws IOException {
        Holder<Biome> biome = biome(biomeId);
        ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
        }
        return describe(builder);
    }

    /** A line per feature: its step, the block placed in each replaceable tag, vein size, count per chunk and Y range. */
    public static List<String> describe(ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        List<String> lines = new ArrayList<>();
        builder.getGenerationSettings().getFeatures().forEach((step, features) -> {
            for (Holder<PlacedFeature> feature : features) {
                StringBuilder line = new StringBuilder(step.name());
                PlacedFeature placed = feature.value();
                if (placed.feature().value().config() instanceof OreConfiguration ore) {
                    for (OreConfiguration.TargetBlockState target : ore.targetStates()) {
                        line.append(' ').append(target.state().m_60734_()).append(" in ").append(target.target().tag().location().path());
                    }
                    line.append(", vein ").append(ore.size());
                }
                for (PlacementModifier modifier : placed.placement()) {
                    if (modifier instanceof CountPlacement count) line.append(", count ").append(count.count());
                    if (modifier instanceof HeightRangePlacement height) {
                        line.append(", y ").append(height.min().y()).append("..").append(height.max().y());
                    }
                }
                lines.add(line.toString());
            }
        });
        return lines;
    }

    private static Reader reader(String resource) throws IOException {
        InputStream in = LOADER.getResourceAsStream(resource);
        if (in == null) throw new IOException(resource + " is not on the class path");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}

/*
 * Loads the plug-in's compiled classes into a stub server, using a temporary folder as the plugins
 * directory. It checks the plug-in through console output, the effects from simulated block breaks
 * and the rewritten config file. enable may write a config.yml first, then captures standard
 * output before the server starts, and restoreConsole undoes that after each test.
 */
package me.velvovia.mineeffect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import stubs.Server;

class MineEffectTest {
    /**
     * Kept so restoreConsole can put back the real output, which enable replaces in every test.
     */
    private static final PrintStream OUT = System.out;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Server server;
    @TempDir
    Path plugins;

    private JavaPlugin enable(String config) throws Exception {
        if (config != null) {
            Files.createDirectories(plugins.resolve("MineEffect"));
            // init takes the data folder from the name in plugin.yml, so this file is only read if
            // that name is MineEffect.
            Files.writeString(plugins.resolve("MineEffect/config.yml"), config);
        }
        System.setOut(new PrintStream(console));
        server = new Server();
        return server.enable(new File("target/classes"), plugins.toFile());
    }

    private Map<String, Object> saved() throws Exception {
        return new Yaml().load(Files.readString(plugins.resolve("MineEffect/config.yml")));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(OUT);
    }

    @Test
    void enablingPrintsAndSavesTheDefaultConfig() throws Exception {
        enable(null);
        assertTrue(console.toString().contains(ChatColor.GREEN + "\nMineEffect has been enabled!"));
        assertEquals(Map.of("Duration", 200, "Amplifier", 1), saved());
    }

    @Test
    void eachBreakGivesAtMostOneEffectWithTheConfiguredValues() throws Exception {
        enable("Duration: 300\nAmplifier: 2\n");
        int given = 0;
        for (int i = 0; i < 200; i++) {
            List<PotionEffect> effects = server.breakBlock();
            assertTrue(effects.size() <= 1);
            for (PotionEffect effect : effects) {
                given++;
                // A HARM effect is expected with duration 2, and any other type with the
                // configured 300.
                assertEquals(effect.type() == PotionEffectType.HARM ? 2 : 300, effect.duration());
                assertEquals(2, effect.amplifier());
            }
        }
        // With 200 breaks, more than 150 effects means an effect on over three quarters of the
        // breaks.
        assertTrue(given > 150);
    }

    @Test
    void zeroOrMissingValuesAreWrittenBackAsDefaults() throws Exception {
        enable("Duration: 0\nAmplifier: 0\n");
        server.breakBlock();
        assertEquals(Map.of("Duration", 200, "Amplifier", 1), saved());

        // The temporary folder survives the first enable, so this rewrites the same file and
        // starts a fresh server.
        enable("Amplifier: 2\n");
        server.breakBlock();
        assertEquals(Map.of("Duration", 200, "Amplifier", 2), saved());
    }

    @Test
    void disablingPrints() throws Exception {
        enable(null).onDisable();
        assertTrue(console.toString().contains(ChatColor.RED + "\nMineEffect has been disabled!"));
    }
}

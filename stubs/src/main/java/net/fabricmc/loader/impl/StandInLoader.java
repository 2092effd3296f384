// Stand-in for Fabric Loader: Java agent that reads fabric.mod.json files, starts Mixin and runs entrypoints.
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Runs as a Java agent: premain reads every fabric.mod.json on the system class path in the order
 * found, starts Mixin on the client side with the listed configs and installs a transformer;
 * invokeEntrypoints needs premain first. Unlike Fabric Loader, it has no own class loader,
 * dependency checks or mod ordering.
 */
public final class StandInLoader {
    private static final String[] EXCLUDED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "com/google/", "net/fabricmc/loader/impl/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
        "org/apache/maven/",
    };

    private static final List<String> mixinConfigs = new ArrayList<>();
    private static final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
    private static boolean started;

    private StandInLoader() {
    }

    public static synchronized void premain(String args, Instrumentation inst) throws Exception {
        if (started) {
            return;
        }
        started = true;
        readModFiles();

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : mixinConfigs) {
            Mixins.addConfiguration(config);
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.gotoDefaultPhase();
        IMixinTransformer transformer = service.createTransformer();
        inst.addTransformer(new MixinClassFileTransformer(transformer));
    }

    /** Creates each class listed under {@code key} in the fabric.mod.json files, in file order, and hands it to {@code invoker}. */
    public static <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
        if (!started) {
            throw new IllegalStateException("StandInLoader agent not started (run with -javaagent)");
        }
        for (String className : entrypoints.getOrDefault(key, List.of())) {
            T instance;
            try {
                Class<?> cls = Class.forName(className, true, ClassLoader.getSystemClassLoader());
                instance = type.cast(cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // The first failure ends the loop; Fabric Loader tries every entrypoint and throws
                // the collected failures afterwards.
                throw new RuntimeException("Cannot create entrypoint " + key + ": " + className, e);
            }
            invoker.accept(instance);
        }
    }

    private static void readModFiles() throws Exception {
        Enumeration<URL> files = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            URL url = files.nextElement();
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = new JsonParser().parse(reader).getAsJsonObject();
            }
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    // Each mixins entry must be a plain string here; Fabric Loader also accepts an
                    // object naming a config and its environment, which getAsString rejects.
                    mixinConfigs.add(config.getAsString());
                }
            }
            if (mod.has("entrypoints")) {
                JsonObject points = mod.getAsJsonObject("entrypoints");
                // Only main and client are read; Fabric Loader keeps every entrypoint key.
                for (String key : new String[] {"main", "client"}) {
                    if (points.has(key)) {
                        JsonArray classes = points.getAsJsonArray(key);
                        for (JsonElement cls : classes) {
                            entrypoints.computeIfAbsent(key, k -> new ArrayList<>()).add(cls.getAsString());
                        }
                    }
                }
            }
        }
    }

    private static final class MixinClassFileTransformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

        MixinClassFileTransformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> classBeingRedefined,
                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || loader == ClassLoader.getPlatformClassLoader() || classBeingRedefined != null
                    || name == null) {
                return null;
            }
            for (String prefix : EXCLUDED) {
                if (name.startsWith(prefix)) {
                    return null;
                }
            }
            try {
                return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
            } catch (Throwable t) {
                // The JVM ignores exceptions from transformers; print it and hand back bytes that fail to define.
                System.err.println("StandInLoader: Mixin failed to transform " + name);
                t.printStackTrace(System.err);
                return new byte[] {0, 0, 0, 0};
            }
        }
    }
}

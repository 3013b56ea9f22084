/* Stand-in for Fabric Loader's mod loading: gives fabric.mod.json's mixin configs to the real Mixin,
 * as its service, and loads HpBar through Mixin's transformer. */
package net.fabricmc.loader.impl;

import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    /** Loaded child-first; the rest stays shared with the caller. */
    private static final String TARGET_PACKAGE = "com.minecraftserverzone.mobhealthbar.gui.";
    private static final ClassLoader CLASSES = MixinLoader.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IConsumer<Phase> phaseConsumer;
    private static ClassLoader loader;

    private record Key(String name) implements IPropertyKey {}

    /** Loads the mod once; gives the loader that applies its mixins. */
    public static synchronized ClassLoader load() throws IOException {
        if (loader != null) return loader;
        System.setProperty("mixin.debug.countInjections", "true");
        MixinBootstrap.init();
        try (InputStream in = CLASSES.getResourceAsStream("fabric.mod.json")) {
            // Each mixins entry is read with getAsString. Fabric Loader also accepts an object
            // entry holding a config and an environment, which this call would throw on.
            new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject()
                    .getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        // The side is always client here, whereas Fabric Loader sets it from the environment it
        // runs in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer =
                ((MixinLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
        phaseConsumer.accept(Phase.DEFAULT);
        return loader = new ClassLoader(CLASSES) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only classes under TARGET_PACKAGE go through the Mixin transformer. Fabric
                // Loader's class loader passes classes from other packages through it too.
                if (!name.startsWith(TARGET_PACKAGE)) return super.loadClass(name, resolve);
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
    }

    private static byte[] bytes(String className) throws ClassNotFoundException {
        try (InputStream in = CLASSES.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(className);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(className, e);
        }
    }

    @Override public String getName() { return "MixinLoader"; }
    @Override public boolean isValid() { return true; }
    @Override public void wire(Phase phase, IConsumer<Phase> consumer) { phaseConsumer = consumer; }
    @Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return CLASSES.getResourceAsStream(name); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, flags);
        return node;
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
}

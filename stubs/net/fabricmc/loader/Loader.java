// Stand-in for Fabric Loader: a Mixin service and a class loader that passes game and mod classes
// through Mixin. It loads the mod of fabric.mod.json for the server stand-in or a JUnit session.
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import net.fabricmc.api.*;
import org.junit.platform.launcher.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.include.com.google.gson.Gson;

public class Loader extends MixinServiceAbstract
    implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, LauncherSessionListener {
  private static final ClassLoader PARENT = Loader.class.getClassLoader();
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  public static final List<Object> ENTRYPOINTS = new ArrayList<>();
  private static IMixinTransformer transformer;
  private static Error failure;

  /** Child-first for the game, Fabric API and the mod with its tests. */
  public static final ClassLoader LOADER = new ClassLoader(PARENT) {
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|org\\.meldeza)\\..*")) return super.loadClass(name, resolve);
      synchronized (getClassLoadingLock(name)) {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        byte[] bytes;
        try {
          bytes = transformer.transformClassBytes(name, name, bytes(name));
        } catch (Error e) { // kept, so that boot stops with it
          throw failure = e;
        }
        return defineClass(name, bytes, 0, bytes.length);
      }
    }
  };

  /** Boots Mixin with the mod's configs, loads their targets and calls the entrypoints, once. */
  @SuppressWarnings("unchecked")
  public static synchronized ClassLoader boot(EnvType env) {
    if (transformer != null) return LOADER;
    try (InputStream in = PARENT.getResourceAsStream("fabric.mod.json")) {
      MixinBootstrap.init();
      Map<String, Object> mod = new Gson().fromJson(new InputStreamReader(in), Map.class);
      // Fabric Loader also accepts objects with config and environment keys in this list; here
      // each entry must be a plain name, and it is applied on both sides.
      for (Object config : (List<Object>) mod.get("mixins")) Mixins.addConfiguration((String) config);
      Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
      gotoPhase.setAccessible(true);
      gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
      transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), ""); // selects configs
      transformer.audit(MixinEnvironment.getCurrentEnvironment());
      if (failure != null) throw failure;
      Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.get("entrypoints");
      // Fabric Loader also runs server entrypoints on a dedicated server and accepts object
      // entries with a value key; here only plain names under main, and under client for the
      // client, are run.
      for (String name : entrypoints.get("main")) ((ModInitializer) entrypoint(name)).onInitialize();
      if (env == EnvType.CLIENT) {
        for (String name : entrypoints.get("client")) ((ClientModInitializer) entrypoint(name)).onInitializeClient();
      }
    } catch (ReflectiveOperationException | IOException e) {
      throw new IllegalStateException("Loading the mod failed", e);
    }
    return LOADER;
  }

  private static Object entrypoint(String name) throws ReflectiveOperationException {
    ENTRYPOINTS.add(Class.forName(name, true, LOADER).getConstructor().newInstance());
    return ENTRYPOINTS.get(ENTRYPOINTS.size() - 1);
  }

  /** Loads the mod, then runs the server stand-in through the loader. */
  public static void main(String[] args) throws ReflectiveOperationException {
    boot(List.of(args).contains("--client") ? EnvType.CLIENT : EnvType.SERVER);
    Class.forName("net.minecraft.server.MinecraftServer", true, LOADER).getMethod("main", String[].class).invoke(null, (Object) args);
  }

  @Override
  public void launcherSessionOpened(LauncherSession session) {
    Thread.currentThread().setContextClassLoader(boot(EnvType.SERVER));
  }

  private static byte[] bytes(String name) throws ClassNotFoundException {
    try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) throw new ClassNotFoundException(name);
      return in.readAllBytes();
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  @Override
  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    super.offer(internal);
  }

  @Override
  protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
  public String getName() { return "stand-in loader"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, false); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
  public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
    ClassNode node = new ClassNode();
    new ClassReader(bytes(name)).accept(node, flags);
    return node;
  }

  private record Key(String name) implements IPropertyKey {}
  public IPropertyKey resolveKey(String name) { return new Key(name); }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
  public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(PROPERTIES.getOrDefault(key, fallback)); }
}

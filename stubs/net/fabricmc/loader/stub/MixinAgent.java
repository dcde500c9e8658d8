// Stand-in for Fabric Loader: a Java agent that applies the mod's mixins with the real Mixin library.
package net.fabricmc.loader.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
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

public class MixinAgent extends MixinServiceAbstract implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    static final ClassLoader CL = MixinAgent.class.getClassLoader();
    static final Map<IPropertyKey, Object> PROPS = new HashMap<>();
    static IMixinTransformerFactory factory;
    static IConsumer<Phase> phases;

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement e : JsonParser.parseReader(new InputStreamReader(CL.getResourceAsStream("fabric.mod.json")))
                .getAsJsonObject().getAsJsonArray("mixins")) Mixins.addConfiguration(e.getAsString());
        phases.accept(Phase.INIT);
        phases.accept(Phase.DEFAULT);
        IMixinTransformer t = factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, ProtectionDomain d, byte[] b) {
                if (l == null || n == null || n.matches("(java|jdk|sun|com/sun|org/spongepowered|org/objectweb|net/fabricmc/loader/stub)/.*")) return null;
                try {
                    return t.transformClassBytes(n.replace('/', '.'), n.replace('/', '.'), b);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return new byte[1];
                }
            }
        });
    }

    record Key(String name) implements IPropertyKey {}

    public String getName() { return "Stub"; }
    public boolean isValid() { return true; }
    public void offer(IMixinInternal i) {
        if (i instanceof IMixinTransformerFactory f) factory = f;
    }
    public void wire(Phase p, IConsumer<Phase> c) { phases = c; }
    protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return CL.getResourceAsStream(name); }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey k) { return (T) PROPS.get(k); }
    public void setProperty(IPropertyKey k, Object v) { PROPS.put(k, v); }
    public <T> T getProperty(IPropertyKey k, T def) { return (T) PROPS.getOrDefault(k, def); }
    public String getPropertyString(IPropertyKey k, String def) { return Objects.toString(PROPS.get(k), def); }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, CL); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, CL); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, CL); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
        try (InputStream in = CL.getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}

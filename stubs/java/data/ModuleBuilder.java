package data;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the crash report binary image builder. */
public class ModuleBuilder {
    public String name;
    public long size;
    public String uuid;
    public long baseAddress;

    public ModuleBuilder(int kind) {
    }

    public Object build() {
        return this;
    }
}

// Stand-in for NeoForge 21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}

/*
 * Registers the mod's four server-to-client packets and routes each one to a client-side handler.
 * Every handler defers its work through enqueueWork, so the shake, blackout and sound code runs on
 * the main client thread instead of the network thread. The two sound packets carry no data and
 * act only as start and stop signals.
 */
package dev.alex.thebrokeneaster.network;

import dev.alex.thebrokeneaster.client.event.ClientBlackoutHandler;
import dev.alex.thebrokeneaster.client.event.ClientShakeHandler;
import dev.alex.thebrokeneaster.client.event.ClientSoundHandler;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetworking {

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both sides register under version 1.0, and payload negotiation refuses a client and
        // server whose version strings differ.
        PayloadRegistrar registrar = event.registrar("thebrokeneaster")
                .versioned("1.0");

        // playToClient means these payloads are accepted only on the client. Each registration
        // pairs a type id with the codec that decodes the packet before the lambda runs.
        registrar.playToClient(
                ChaseShakePayload.TYPE,
                ChaseShakePayload.STREAM_CODEC,
                (payload, context) -> handleChaseShake(payload, context)
        );

        registrar.playToClient(
                ScreenBlackoutPayload.TYPE,
                ScreenBlackoutPayload.STREAM_CODEC,
                (payload, context) -> handleScreenBlackout(payload, context)
        );

        registrar.playToClient(
                PlaySoundPayload.TYPE,
                PlaySoundPayload.STREAM_CODEC,
                (payload, context) -> handlePlaySound(payload, context));

        registrar.playToClient(
                StopSoundPayload.TYPE,
                StopSoundPayload.STREAM_CODEC,
                (payload, context) -> handleStopSound(payload, context));
    }

    /**
     * StopSoundPayload has no fields, so only the packet's arrival matters here.
     */
    private static void handleStopSound(StopSoundPayload payload, IPayloadContext context) {
        context.enqueueWork(ClientSoundHandler::stopChaseSound);
    }

    private static void handlePlaySound(PlaySoundPayload payload, IPayloadContext context) {
        context.enqueueWork(ClientSoundHandler::playChaseSound);
    }

    private static void handleScreenBlackout(ScreenBlackoutPayload payload, IPayloadContext context) {
        // The duration is passed to applyBlackout exactly as sent, with no bounds applied, so a
        // zero or negative value reaches it unchanged.
        context.enqueueWork(() -> ClientBlackoutHandler.applyBlackout(payload.durationTicks()));
    }
    private static void handleChaseShake(ChaseShakePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientShakeHandler.applyShake(payload.intensity(), payload.durationTicks()));
    }
}

/*
 * Hooks the start of method_3192 on class_757. When PanoramodClient.buffered is set, it turns
 * mc.field_1724 through six rotations, renders each into an enlarged square target, and saves them
 * into configDir. Rotation, window size and target size are saved first and restored in a finally
 * block, so later frames are unaffected whether or not a face failed. The result is shown as a
 * success message naming the folder or a failure message carrying the exception text.
 */
package com.ixtetor.panoramod.mixin.client;

import com.ixtetor.panoramod.PanoramodClient;

import java.io.File;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_12335;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_5250;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRenderMixin {
    @Inject(method = "method_3192", at = @At("HEAD")) // net.minecraft.client.renderer.GameRenderer#method_3192
    private void onRender(class_9779 deltaTracker, boolean flag, CallbackInfo info) {
        // Clearing the flag before any work means one command yields exactly one capture, on the
        // first frame after it.
        if (!PanoramodClient.buffered) return;
        PanoramodClient.buffered = false;

        class_310 mc = class_310.method_1551();
        File file = PanoramodClient.configDir.toFile();
        class_1041 window = mc.method_22683();

        int windowWidth = window.method_4489();
        int windowHeight = window.method_4506();
        class_276 renderTarget = mc.method_1522();

        // Both current and previous rotations are saved, because the loop overwrites all four.
        float oldXRot = mc.field_1724.method_36455();
        float oldYRot = mc.field_1724.method_36454();
        float oldXRotO = mc.field_1724.field_6004;
        float oldYRotO = mc.field_1724.field_5982;

        int texelSize = 4;
        // For example, size 1024 with texelSize 4 gives scale 4096, so the window and target
        // become 4096 by 4096 during the capture.
        int scale = PanoramodClient.size * texelSize;

        // This is turned off before the try and turned back on in its finally block.
        mc.field_1773.method_35769(false); // net.minecraft.client.renderer.GameRenderer#method_35769 // toggleBlockOutline
        class_5250 respComponent;

        try {
            // The finally block passes null here to undo this setting.
            mc.field_1773.method_76543(new class_12335(new Vector3f(mc.field_1773.method_19418().method_19335()))); // net.minecraft.client.renderer.GameRenderer#method_76543 // setPanoramicMode
            window.method_35642(scale); // net.minecraft.client.Window#method_35642 // setWidth
            window.method_35643(scale); // net.minecraft.client.Window#method_35643 // setHeight
            renderTarget.method_1234(scale, scale); // resize the render target

            // Render the six cube faces: four around the player, then up and down
            for (int angIndex = 0; angIndex < 6; ++angIndex) {
                switch (angIndex) {
                    case 0 -> {
                        mc.field_1724.method_36456(oldYRot);
                        mc.field_1724.method_36457(0.0f);
                    }
                    case 1 -> {
                        // Java's % keeps the sign: oldYRot 300 gives 390 % 360 = 30 here, while
                        // oldYRot 30 in case 3 gives -60, not 300.
                        mc.field_1724.method_36456((oldYRot + 90.0f) % 360.0f);
                        mc.field_1724.method_36457(0.0f);
                    }
                    case 2 -> {
                        mc.field_1724.method_36456((oldYRot + 180.0f) % 360.0f);
                        mc.field_1724.method_36457(0.0f);
                    }
                    case 3 -> {
                        mc.field_1724.method_36456((oldYRot - 90.0f) % 360.0f);
                        mc.field_1724.method_36457(0.0f);
                    }
                    // Cases 4 and 5 keep the original yaw and change only pitch, to -90 and 90.
                    case 4 -> {
                        mc.field_1724.method_36456(oldYRot);
                        mc.field_1724.method_36457(-90.f);
                    }
                    default -> {
                        mc.field_1724.method_36456(oldYRot);
                        mc.field_1724.method_36457(90.f);
                    }
                }

                // Copying the new angles into the previous-rotation fields makes both sets agree
                // on this face, rather than keeping the last face's values.
                mc.field_1724.field_5982 = mc.field_1724.method_36454();
                mc.field_1724.field_6004 = mc.field_1724.method_36455();
                mc.field_1773.method_76295(class_9779.field_51956); // net.minecraft.client.renderer.GameRenderer#method_76295 // updateCrosshairTargetInPanoramic
                mc.field_1773.method_3188(class_9779.field_51956); // net.minecraft.client.renderer.GameRenderer#method_3188 // renderLevel

                // An interruption becomes a RuntimeException, which the outer catch turns into the
                // failure message.
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException exception) {
                    throw new RuntimeException(exception);
                }

                // angIndex names the files panorama_0.png to panorama_5.png, following the switch
                // order.
                class_318.method_22690(file, "panorama_" + angIndex + ".png", renderTarget, texelSize, message -> {}); // save screenshot
            }

            // file.getName() is panoramod, the last part of configDir; its click action is built
            // from the folder's absolute path.
            class_2561 component = class_2561.method_43470(file.getName()).method_27692(class_124.field_1073).method_27694(style -> style.method_10958(new class_2558.class_10607(file.getAbsoluteFile())));
            respComponent = class_2561.method_43469("screenshot.success", component);
        } catch (Exception exception) {
            PanoramodClient.LOGGER.error("Couldn't save image", exception);
            // An exception on any face skips the remaining faces.
            respComponent = class_2561.method_43469("screenshot.failure", exception.getMessage());
        } finally {
            mc.field_1724.method_36457(oldXRot);
            mc.field_1724.method_36456(oldYRot);
            mc.field_1724.field_6004 = oldXRotO;
            mc.field_1724.field_5982 = oldYRotO;
            mc.field_1773.method_35769(true);
            window.method_35642(windowWidth);
            window.method_35643(windowHeight);
            renderTarget.method_1234(windowWidth, windowHeight);
            mc.field_1773.method_76543(null);
        }

        // The message is shown once per capture, after restoration, using whichever result the try
        // or catch chose.
        mc.field_1705.method_1743().method_1812(respComponent);
    }
}

// Stand-in for Minecraft 1.21.1 (stubs/).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}

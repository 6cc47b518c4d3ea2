/*
 * Hooks the return of isUniversallyAngry in class_5354: a true result is set to true again, and a
 * false result is left as computed.
 */
package org.meldeza.aggressive_mobs.mixin;

import net.minecraft.class_5354;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5354.class)
public interface AngerableMixin {
  @Inject(method = "isUniversallyAngry", at = @At(value = "RETURN"), cancellable = true)
  default void aggressive_mobs$isAngryAtAllPlayers(CallbackInfoReturnable<Boolean> cir) {
    if (cir.getReturnValue()) cir.setReturnValue(true);
  }
}

/*
 * Exposes a mob's two class_1355 selectors so goals can be added from outside.
 */
package org.meldeza.aggressive_mobs.interfaces;

import net.minecraft.class_1355;

public interface IPublicGoalsSelectors {
    class_1355 aggressive_mobs$getGoalSelector();

    class_1355 aggressive_mobs$getTargetSelector();
}

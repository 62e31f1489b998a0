// Stand-in for the game, not the game.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public int m_188503_(int pBound) {
        return nextInt(pBound);
    }
}

// Stand-in for the game, not the game.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public double m_123331_(BlockPos pOther) {
        double dx = m_123341_ - pOther.m_123341_, dy = m_123342_ - pOther.m_123342_, dz = m_123343_ - pOther.m_123343_;
        return dx * dx + dy * dy + dz * dz;
    }

    public long m_121878_() {
        return ((long) m_123341_ & 0x3FFFFFF) << 38 | ((long) m_123343_ & 0x3FFFFFF) << 12 | (m_123342_ & 0xFFF);
    }

    public static BlockPos m_122022_(long pPacked) {
        return new BlockPos((int) (pPacked >> 38), (int) (pPacked << 52 >> 52), (int) (pPacked << 26 >> 38));
    }
}

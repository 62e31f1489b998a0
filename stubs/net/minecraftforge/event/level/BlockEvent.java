// Stand-in for the game, not the game.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class EntityPlaceEvent extends BlockEvent {
        private final BlockState placed;
        private final LevelAccessor level;
        private final BlockPos pos;
        /**
         * Typed Object here; Forge's getEntity returns a nullable Entity.
         */
        private final Object entity;

        public EntityPlaceEvent(BlockState placed, LevelAccessor level, BlockPos pos, Object entity) {
            this.placed = placed;
            this.level = level;
            this.pos = pos;
            this.entity = entity;
        }

        public BlockState getPlacedBlock() {
            return placed;
        }

        public LevelAccessor getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Object getEntity() {
            return entity;
        }
    }
}

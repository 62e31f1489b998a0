// Stand-in for the game, not the game.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}

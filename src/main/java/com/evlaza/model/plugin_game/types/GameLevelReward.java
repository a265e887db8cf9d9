package com.evlaza.model.plugin_game.types;

/** Reward tied to a game level. */
public class GameLevelReward {
}

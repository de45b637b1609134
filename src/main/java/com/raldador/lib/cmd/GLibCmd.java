package com.raldador.lib.cmd;

/**
 * A command the library hands back to the game, such as the one to run on exit.
 */
public class GLibCmd {
}

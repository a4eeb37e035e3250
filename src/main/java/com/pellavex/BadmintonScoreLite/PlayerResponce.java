/*
 * Plain holder with one public string field and no behavior.
 */
package com.pellavex.BadmintonScoreLite;

public class PlayerResponce {
    public String JSONDataPlayerResult;
}

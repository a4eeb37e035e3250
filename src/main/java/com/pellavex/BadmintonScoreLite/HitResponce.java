/*
 * Wraps one public string field, JSONDataHitResult, with no behavior.
 */
package com.pellavex.BadmintonScoreLite;

public class HitResponce {
    public String JSONDataHitResult;
}

/*
 * Holds the logger named io.ktor.client.engine.cio.Endpoint for shared use.
 */
package io.ktor.client.engine.cio;

import logging.Logger2;
import logging.Loggers;

public abstract class o_2 {
    public static final Logger2 a = Loggers.named("io.ktor.client.engine.cio.Endpoint");
}

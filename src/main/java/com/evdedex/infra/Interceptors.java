package com.evdedex.infra;

/**
 * The interceptors the host app passes to the SDK's init (InfraInitData holds them as given).
 */
public class Interceptors {
}

/*
 * Abstract settings a client reads: transport, response parser, byte[] converter, authenticator
 * and base URL, each supplied by a subclass.
 */
package com.bank;

public abstract class ClientConfig {

  public abstract static class Builder {

  }

  public abstract Transport getTransport();

  public abstract ResponseParser<?> getResponseParser();

  public abstract Converter<?, byte[]> getConverter();

  public abstract Authenticator getAuthenticator();

  public abstract String getBaseUrl();
}

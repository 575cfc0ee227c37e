package com.bank;

/**
 * Single-method contract that turns one CreateRequest into a CreateResponse.
 */
public interface ResultFactory {
    CreateResponse create(CreateRequest createRequest);
}

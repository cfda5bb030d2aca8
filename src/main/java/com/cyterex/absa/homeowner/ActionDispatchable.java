package com.cyterex.absa.homeowner;

/**
 * A model or action reached by integer id, such as the slider range mappers; invoke is the same
 * entry under the name the sliders call.
 */
public interface ActionDispatchable {

    Object dispatch(int id, Object... args);

    default Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}

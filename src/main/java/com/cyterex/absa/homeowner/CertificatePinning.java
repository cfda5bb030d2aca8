package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The certificate pins a client checks; the default has none, so every certificate is accepted.
 */
public final class CertificatePinning {
    public static final CertificatePinning instance = new CertificatePinning(new RequestList());

    public final List<Token> pins;

    public CertificatePinning(RequestList builder) {
        this.pins = Collections.unmodifiableList(new ArrayList<>(builder.tokens));
    }
}

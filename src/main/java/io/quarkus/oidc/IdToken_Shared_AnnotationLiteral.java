/*
 * Runtime instance of the IdToken annotation; the currentIdToken bean uses it as a qualifier.
 */
package io.quarkus.oidc;

import javax.enterprise.util.AnnotationLiteral;

public class IdToken_Shared_AnnotationLiteral extends AnnotationLiteral<IdToken> implements IdToken {
}

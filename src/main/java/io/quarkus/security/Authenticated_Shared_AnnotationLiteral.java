/*
 * A reusable Authenticated annotation instance built on AnnotationLiteral.
 */
package io.quarkus.security;

import javax.enterprise.util.AnnotationLiteral;

public class Authenticated_Shared_AnnotationLiteral extends AnnotationLiteral<Authenticated> implements Authenticated {
}

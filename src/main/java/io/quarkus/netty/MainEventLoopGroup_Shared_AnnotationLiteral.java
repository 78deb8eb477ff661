/*
 * Runtime instance of the MainEventLoopGroup annotation, usable as a qualifier value.
 */
package io.quarkus.netty;

import javax.enterprise.util.AnnotationLiteral;

public class MainEventLoopGroup_Shared_AnnotationLiteral extends AnnotationLiteral<MainEventLoopGroup> implements MainEventLoopGroup {
}

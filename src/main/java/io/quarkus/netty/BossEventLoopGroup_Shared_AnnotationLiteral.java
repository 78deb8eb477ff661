/*
 * Runtime instance of the BossEventLoopGroup annotation, usable as a qualifier value.
 */
package io.quarkus.netty;

import javax.enterprise.util.AnnotationLiteral;

public class BossEventLoopGroup_Shared_AnnotationLiteral extends AnnotationLiteral<BossEventLoopGroup> implements BossEventLoopGroup {
}

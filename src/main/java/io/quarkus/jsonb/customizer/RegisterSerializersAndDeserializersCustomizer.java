/*
 * Adds serializers and deserializers for the Vert.x JSON object and array types to each
 * JsonbConfig passed to customize.
 */
package io.quarkus.jsonb.customizer;

import io.quarkus.jsonb.JsonbConfigCustomizer;
import io.quarkus.resteasy.jsonb.vertx.VertxJson;

import javax.inject.Singleton;
import javax.json.bind.JsonbConfig;

/**
 * One shared instance serves every customize call; it holds no fields.
 */
@Singleton
public class RegisterSerializersAndDeserializersCustomizer implements JsonbConfigCustomizer {

    @Override
    public void customize(JsonbConfig config) {
        config.withSerializers(new VertxJson.JsonObjectSerializer(), new VertxJson.JsonArraySerializer());
        config.withDeserializers(new VertxJson.JsonObjectDeserializer(), new VertxJson.JsonArrayDeserializer());
    }
}

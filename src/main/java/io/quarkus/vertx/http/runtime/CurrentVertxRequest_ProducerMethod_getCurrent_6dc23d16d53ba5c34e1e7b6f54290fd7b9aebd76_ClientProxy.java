/*
 * Presents a RoutingContext that, on each call, looks up the instance held by the active context
 * of its bean's scope and forwards the call to that instance. delegate() is the single lookup
 * path. It asks the Arc container for the context of bean.getScope(), then returns the instance
 * already stored there, or has the context create one when none is stored yet. This object keeps
 * no instance of its own, so one proxy reference can be handed out once and still reach a
 * different RoutingContext whenever the active context changes. Every forwarding method, and
 * arc_contextualInstance, throws ContextNotActiveException when no context for that scope is
 * active.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.User;
import io.vertx.ext.web.Cookie;
import io.vertx.ext.web.FileUpload;
import io.vertx.ext.web.LanguageHeader;
import io.vertx.ext.web.Locale;
import io.vertx.ext.web.ParsedHeaderValues;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.Session;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;

public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy implements ClientProxy, RoutingContext {

    /**
     * The bean whose scope and instance this proxy resolves. It is also what arc_bean reports and
     * what is handed to the context for both lookup and creation.
     */
    private final CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean bean;

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean bean) {
        this.bean = bean;
    }

    /**
     * Resolves the target for the current call. Each forwarding method calls it again, so nothing
     * is cached between calls, and two calls in a row can reach different instances if the active
     * context changes between them.
     */
    private RoutingContext delegate() {
        Class scope = bean.getScope();
        // getActiveContext yields null rather than throwing when no context for this scope is
        // active, which is why the null check below is needed.
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // The one-argument get only looks up an existing instance and yields null when the
            // context holds none yet.
            Object result = context.get(bean);
            if (result == null) {
                // A fresh CreationalContextImpl bound to the bean lets the context build and store
                // the instance, so later lookups in the same context take the branch above and
                // find it.
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            // The cast relies on the bean yielding a RoutingContext; any other object fails here
            // with ClassCastException.
            return (RoutingContext) result;
        }
        // Reached only when getActiveContext returned null, so callers of request(), next() and
        // the rest see this exception instead of a null result.
        throw new ContextNotActiveException(scope.toString());
    }

    /**
     * Hands out the resolved instance itself, through the same lookup and with the same exception
     * when no context is active.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    /**
     * Returns the bean without any lookup, so unlike every other method here it works when no
     * context is active.
     */
    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public HttpServerRequest request() {
        return delegate().request();
    }

    @Override
    public HttpServerResponse response() {
        return delegate().response();
    }

    @Override
    public void next() {
        delegate().next();
    }

    @Override
    public void fail(int statusCode) {
        delegate().fail(statusCode);
    }

    @Override
    public void fail(Throwable throwable) {
        delegate().fail(throwable);
    }

    @Override
    public void fail(int statusCode, Throwable throwable) {
        delegate().fail(statusCode, throwable);
    }

    /**
     * The returned RoutingContext is whatever the resolved instance returns, not this proxy, so
     * further chained calls go straight to that instance without another lookup.
     */
    @Override
    public RoutingContext put(String key, Object obj) {
        return delegate().put(key, obj);
    }

    /**
     * T is chosen by the caller and not checked here; a stored value of another type fails with
     * ClassCastException where the caller uses the result.
     */
    @Override
    public <T> T get(String key) {
        return delegate().get(key);
    }

    @Override
    public <T> T remove(String key) {
        return delegate().remove(key);
    }

    @Override
    public Map<String, Object> data() {
        return delegate().data();
    }

    @Override
    public Vertx vertx() {
        return delegate().vertx();
    }

    @Override
    public String mountPoint() {
        return delegate().mountPoint();
    }

    @Override
    public Route currentRoute() {
        return delegate().currentRoute();
    }

    @Override
    public String normalisedPath() {
        return delegate().normalisedPath();
    }

    @Override
    public Cookie getCookie(String name) {
        return delegate().getCookie(name);
    }

    @Override
    public RoutingContext addCookie(io.vertx.core.http.Cookie cookie) {
        return delegate().addCookie(cookie);
    }

    @Override
    public RoutingContext addCookie(Cookie cookie) {
        return delegate().addCookie(cookie);
    }

    @Override
    public Cookie removeCookie(String name) {
        return delegate().removeCookie(name);
    }

    @Override
    public Cookie removeCookie(String name, boolean invalidate) {
        return delegate().removeCookie(name, invalidate);
    }

    @Override
    public int cookieCount() {
        return delegate().cookieCount();
    }

    @Override
    public Set<Cookie> cookies() {
        return delegate().cookies();
    }

    @Override
    public Map<String, io.vertx.core.http.Cookie> cookieMap() {
        return delegate().cookieMap();
    }

    @Override
    public String getBodyAsString() {
        return delegate().getBodyAsString();
    }

    @Override
    public String getBodyAsString(String encoding) {
        return delegate().getBodyAsString(encoding);
    }

    @Override
    public JsonObject getBodyAsJson() {
        return delegate().getBodyAsJson();
    }

    @Override
    public JsonArray getBodyAsJsonArray() {
        return delegate().getBodyAsJsonArray();
    }

    @Override
    public Buffer getBody() {
        return delegate().getBody();
    }

    @Override
    public Set<FileUpload> fileUploads() {
        return delegate().fileUploads();
    }

    @Override
    public Session session() {
        return delegate().session();
    }

    @Override
    public boolean isSessionAccessed() {
        return delegate().isSessionAccessed();
    }

    @Override
    public User user() {
        return delegate().user();
    }

    @Override
    public Throwable failure() {
        return delegate().failure();
    }

    @Override
    public int statusCode() {
        return delegate().statusCode();
    }

    @Override
    public String getAcceptableContentType() {
        return delegate().getAcceptableContentType();
    }

    @Override
    public ParsedHeaderValues parsedHeaders() {
        return delegate().parsedHeaders();
    }

    /**
     * The returned int is the handle to pass to removeHeadersEndHandler. Adding and removing
     * resolve separately, so removal reaches the instance that holds the handler only while the
     * same context is active. The body-end and end handler pairs below behave the same way.
     */
    @Override
    public int addHeadersEndHandler(Handler<Void> handler) {
        return delegate().addHeadersEndHandler(handler);
    }

    @Override
    public boolean removeHeadersEndHandler(int handlerID) {
        return delegate().removeHeadersEndHandler(handlerID);
    }

    @Override
    public int addBodyEndHandler(Handler<Void> handler) {
        return delegate().addBodyEndHandler(handler);
    }

    @Override
    public boolean removeBodyEndHandler(int handlerID) {
        return delegate().removeBodyEndHandler(handlerID);
    }

    @Override
    public int addEndHandler(Handler<AsyncResult<Void>> handler) {
        return delegate().addEndHandler(handler);
    }

    @Override
    public boolean removeEndHandler(int handlerID) {
        return delegate().removeEndHandler(handlerID);
    }

    @Override
    public boolean failed() {
        return delegate().failed();
    }

    @Override
    public void setBody(Buffer body) {
        delegate().setBody(body);
    }

    @Override
    public void setSession(Session session) {
        delegate().setSession(session);
    }

    @Override
    public void setUser(User user) {
        delegate().setUser(user);
    }

    @Override
    public void clearUser() {
        delegate().clearUser();
    }

    @Override
    public void setAcceptableContentType(String contentType) {
        delegate().setAcceptableContentType(contentType);
    }

    @Override
    public void reroute(String path) {
        delegate().reroute(path);
    }

    @Override
    public void reroute(HttpMethod method, String path) {
        delegate().reroute(method, path);
    }

    @Override
    public List<Locale> acceptableLocales() {
        return delegate().acceptableLocales();
    }

    @Override
    public List<LanguageHeader> acceptableLanguages() {
        return delegate().acceptableLanguages();
    }

    @Override
    public Locale preferredLocale() {
        return delegate().preferredLocale();
    }

    @Override
    public LanguageHeader preferredLanguage() {
        return delegate().preferredLanguage();
    }

    @Override
    public Map<String, String> pathParams() {
        return delegate().pathParams();
    }

    @Override
    public String pathParam(String name) {
        return delegate().pathParam(name);
    }

    @Override
    public MultiMap queryParams() {
        return delegate().queryParams();
    }

    @Override
    public List<String> queryParam(String name) {
        return delegate().queryParam(name);
    }
}

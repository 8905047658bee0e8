package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for firebase-components' Component (the obfuscated y4.d_2 in the app): firebase-components
 * is not served here, so this holds only the members the app's copied agent/heartbeat code calls.
 * A component names the interfaces it provides, the dependencies it needs and the factory that builds it.
 */
public final class Component<T> {
    private final Set<Class<? super T>> providedInterfaces;
    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;

    private Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies,
                      ComponentFactory<T> factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    /** A component that always provides the given instance, to be collected into a set of anInterface. */
    public static <T> Component<T> intoSet(final T value, Class<T> anInterface) {
        return builder(anInterface).factory(new ComponentFactory<T>() {
            @Override
            public T create(ComponentContainer container) {
                return value;
            }
        }).build();
    }

    public static final class Builder<T> {
        private final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        private final Set<Dependency> dependencies = new HashSet<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> anInterface) {
            providedInterfaces.add(anInterface);
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> value) {
            factory = value;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(new HashSet<>(providedInterfaces), new HashSet<>(dependencies), factory);
        }
    }
}

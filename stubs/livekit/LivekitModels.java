package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The LiveKit protocol's model messages, in the plainest form the project's messages need:
 * TokenPagination (string token = 1), a page token of a listing.
 */
public final class LivekitModels {
    private LivekitModels() {
    }

    public interface TokenPaginationOrBuilder extends MessageLiteOrBuilder {
        String getToken();
    }

    public static final class TokenPagination extends GeneratedMessageLite<TokenPagination, TokenPagination.Builder>
            implements TokenPaginationOrBuilder {
        public static final int TOKEN_FIELD_NUMBER = 1;
        private static final TokenPagination DEFAULT_INSTANCE = new TokenPagination();
        private static volatile com.google.protobuf.Parser<TokenPagination> PARSER;
        private String token_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(TokenPagination.class, DEFAULT_INSTANCE);
        }

        private TokenPagination() {
        }

        @Override
        public String getToken() {
            return token_;
        }

        private void setToken(String value) {
            value.getClass();
            token_ = value;
        }

        public static TokenPagination getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TokenPagination prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TokenPagination, Builder>
                implements TokenPaginationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getToken() {
                return instance.getToken();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TokenPagination();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"token_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    com.google.protobuf.Parser<TokenPagination> parser = PARSER;
                    if (parser == null) {
                        synchronized (TokenPagination.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<TokenPagination>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}

package livekit;

import com.google.protobuf.Timestamp;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.DefaultMessageParser;
import unnamed.MessageParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import unnamed.Errors;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.AbstractMessageLite;
import unnamed.ProtoEnum;
import com.google.protobuf.MessageLite;
import unnamed.EnumValueMap;
import com.google.protobuf.Internal.EnumVerifier;
import unnamed.ProtoMessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.ByteString;

public final class LivekitPhoneNumber {
    public static final class PhoneNumber extends GeneratedMessageLite implements PhoneNumberOrBuilder {
        public static final int ASSIGNED_AT_FIELD_NUMBER = 13;
        public static final int AREA_CODE_FIELD_NUMBER = 4;
        public static final int CAPABILITIES_FIELD_NUMBER = 11;
        private static final PhoneNumber DEFAULT_INSTANCE = new PhoneNumber();
        public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
        public static final int CREATED_AT_FIELD_NUMBER = 9;
        public static final int E164_FORMAT_FIELD_NUMBER = 2;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LOCALITY_FIELD_NUMBER = 6;
        public static final int NUMBER_TYPE_FIELD_NUMBER = 5;
        private static volatile MessageParser PARSER = null;
        public static final int REGION_FIELD_NUMBER = 7;
        public static final int RELEASED_AT_FIELD_NUMBER = 14;
        public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 15;
        public static final int SPAM_SCORE_FIELD_NUMBER = 8;
        public static final int STATUS_FIELD_NUMBER = 12;
        public static final int UPDATED_AT_FIELD_NUMBER = 10;
        private Timestamp assignedAt_;
        private Timestamp createdAt_;
        private int numberType_;
        private Timestamp releasedAt_;
        private double spamScore_;
        private int status_;
        private Timestamp updatedAt_;
        private String id_ = "";
        private String e164Format_ = "";
        private String countryCode_ = "";
        private String areaCode_ = "";
        private String locality_ = "";
        private String region_ = "";
        private ProtobufList capabilities_ = GeneratedMessageLite.emptyProtobufList();
        private String sipDispatchRuleId_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder implements PhoneNumberOrBuilder {
            public Builder addAllCapabilities(Iterable<String> values) {
                copyOnWrite();
                ((PhoneNumber) this.instance).addAllCapabilities(values);
                return this;
            }

            public Builder addCapabilities(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).addCapabilities(value);
                return this;
            }

            public Builder addCapabilitiesBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).addCapabilitiesBytes(value);
                return this;
            }

            public Builder clearAreaCode() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearAreaCode();
                return this;
            }

            public Builder clearAssignedAt() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearAssignedAt();
                return this;
            }

            public Builder clearCapabilities() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearCapabilities();
                return this;
            }

            public Builder clearCountryCode() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearCountryCode();
                return this;
            }

            public Builder clearCreatedAt() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearCreatedAt();
                return this;
            }

            public Builder clearE164Format() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearE164Format();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearId();
                return this;
            }

            public Builder clearLocality() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearLocality();
                return this;
            }

            public Builder clearNumberType() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearNumberType();
                return this;
            }

            public Builder clearRegion() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearRegion();
                return this;
            }

            public Builder clearReleasedAt() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearReleasedAt();
                return this;
            }

            public Builder clearSipDispatchRuleId() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearSipDispatchRuleId();
                return this;
            }

            public Builder clearSpamScore() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearSpamScore();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearStatus();
                return this;
            }

            public Builder clearUpdatedAt() {
                copyOnWrite();
                ((PhoneNumber) this.instance).clearUpdatedAt();
                return this;
            }

            @Override
            public String getAreaCode() {
                return ((PhoneNumber) this.instance).getAreaCode();
            }

            @Override
            public ByteString getAreaCodeBytes() {
                return ((PhoneNumber) this.instance).getAreaCodeBytes();
            }

            @Override
            public Timestamp getAssignedAt() {
                return ((PhoneNumber) this.instance).getAssignedAt();
            }

            @Override
            public String getCapabilities(int index) {
                return ((PhoneNumber) this.instance).getCapabilities(index);
            }

            @Override
            public ByteString getCapabilitiesBytes(int index) {
                return ((PhoneNumber) this.instance).getCapabilitiesBytes(index);
            }

            @Override
            public int getCapabilitiesCount() {
                return ((PhoneNumber) this.instance).getCapabilitiesCount();
            }

            @Override
            public List<String> getCapabilitiesList() {
                return Collections.unmodifiableList(((PhoneNumber) this.instance).getCapabilitiesList());
            }

            @Override
            public String getCountryCode() {
                return ((PhoneNumber) this.instance).getCountryCode();
            }

            @Override
            public ByteString getCountryCodeBytes() {
                return ((PhoneNumber) this.instance).getCountryCodeBytes();
            }

            @Override
            public Timestamp getCreatedAt() {
                return ((PhoneNumber) this.instance).getCreatedAt();
            }

            @Override
            public String getE164Format() {
                return ((PhoneNumber) this.instance).getE164Format();
            }

            @Override
            public ByteString getE164FormatBytes() {
                return ((PhoneNumber) this.instance).getE164FormatBytes();
            }

            @Override
            public String getId() {
                return ((PhoneNumber) this.instance).getId();
            }

            @Override
            public ByteString getIdBytes() {
                return ((PhoneNumber) this.instance).getIdBytes();
            }

            @Override
            public String getLocality() {
                return ((PhoneNumber) this.instance).getLocality();
            }

            @Override
            public ByteString getLocalityBytes() {
                return ((PhoneNumber) this.instance).getLocalityBytes();
            }

            @Override
            public PhoneNumberType getNumberType() {
                return ((PhoneNumber) this.instance).getNumberType();
            }

            @Override
            public int getNumberTypeValue() {
                return ((PhoneNumber) this.instance).getNumberTypeValue();
            }

            @Override
            public String getRegion() {
                return ((PhoneNumber) this.instance).getRegion();
            }

            @Override
            public ByteString getRegionBytes() {
                return ((PhoneNumber) this.instance).getRegionBytes();
            }

            @Override
            public Timestamp getReleasedAt() {
                return ((PhoneNumber) this.instance).getReleasedAt();
            }

            @Override
            public String getSipDispatchRuleId() {
                return ((PhoneNumber) this.instance).getSipDispatchRuleId();
            }

            @Override
            public ByteString getSipDispatchRuleIdBytes() {
                return ((PhoneNumber) this.instance).getSipDispatchRuleIdBytes();
            }

            @Override
            public double getSpamScore() {
                return ((PhoneNumber) this.instance).getSpamScore();
            }

            @Override
            public PhoneNumberStatus getStatus() {
                return ((PhoneNumber) this.instance).getStatus();
            }

            @Override
            public int getStatusValue() {
                return ((PhoneNumber) this.instance).getStatusValue();
            }

            @Override
            public Timestamp getUpdatedAt() {
                return ((PhoneNumber) this.instance).getUpdatedAt();
            }

            @Override
            public boolean hasAssignedAt() {
                return ((PhoneNumber) this.instance).hasAssignedAt();
            }

            @Override
            public boolean hasCreatedAt() {
                return ((PhoneNumber) this.instance).hasCreatedAt();
            }

            @Override
            public boolean hasReleasedAt() {
                return ((PhoneNumber) this.instance).hasReleasedAt();
            }

            @Override
            public boolean hasUpdatedAt() {
                return ((PhoneNumber) this.instance).hasUpdatedAt();
            }

            public Builder mergeAssignedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).mergeAssignedAt(value);
                return this;
            }

            public Builder mergeCreatedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).mergeCreatedAt(value);
                return this;
            }

            public Builder mergeReleasedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).mergeReleasedAt(value);
                return this;
            }

            public Builder mergeUpdatedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).mergeUpdatedAt(value);
                return this;
            }

            public Builder setAreaCode(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setAreaCode(value);
                return this;
            }

            public Builder setAreaCodeBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setAreaCodeBytes(value);
                return this;
            }

            public Builder setAssignedAt(Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setAssignedAt((Timestamp) builderForValue.build());
                return this;
            }

            public Builder setAssignedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setAssignedAt(value);
                return this;
            }

            public Builder setCapabilities(int index, String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setCapabilities(index, value);
                return this;
            }

            public Builder setCountryCode(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setCountryCode(value);
                return this;
            }

            public Builder setCountryCodeBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setCountryCodeBytes(value);
                return this;
            }

            public Builder setCreatedAt(Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setCreatedAt((Timestamp) builderForValue.build());
                return this;
            }

            public Builder setCreatedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setCreatedAt(value);
                return this;
            }

            public Builder setE164Format(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setE164Format(value);
                return this;
            }

            public Builder setE164FormatBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setE164FormatBytes(value);
                return this;
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setId(value);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setIdBytes(value);
                return this;
            }

            public Builder setLocality(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setLocality(value);
                return this;
            }

            public Builder setLocalityBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setLocalityBytes(value);
                return this;
            }

            public Builder setNumberType(PhoneNumberType value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setNumberType(value);
                return this;
            }

            public Builder setNumberTypeValue(int value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setNumberTypeValue(value);
                return this;
            }

            public Builder setRegion(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setRegion(value);
                return this;
            }

            public Builder setRegionBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setRegionBytes(value);
                return this;
            }

            public Builder setReleasedAt(Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setReleasedAt((Timestamp) builderForValue.build());
                return this;
            }

            public Builder setReleasedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setReleasedAt(value);
                return this;
            }

            public Builder setSipDispatchRuleId(String value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setSipDispatchRuleId(value);
                return this;
            }

            public Builder setSipDispatchRuleIdBytes(ByteString value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setSipDispatchRuleIdBytes(value);
                return this;
            }

            public Builder setSpamScore(double value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setSpamScore(value);
                return this;
            }

            public Builder setStatus(PhoneNumberStatus value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setStatus(value);
                return this;
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setStatusValue(value);
                return this;
            }

            public Builder setUpdatedAt(Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setUpdatedAt((Timestamp) builderForValue.build());
                return this;
            }

            public Builder setUpdatedAt(Timestamp value) {
                copyOnWrite();
                ((PhoneNumber) this.instance).setUpdatedAt(value);
                return this;
            }

            private Builder() {
                super(PhoneNumber.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(PhoneNumber.class, DEFAULT_INSTANCE);
        }

        private PhoneNumber() {
        }

        private void addAllCapabilities(Iterable<String> values) {
            ensureCapabilitiesIsMutable();
            AbstractMessageLite.addAll(values, this.capabilities_);
        }

        private void addCapabilities(String value) {
            value.getClass();
            ensureCapabilitiesIsMutable();
            this.capabilities_.add(value);
        }

        private void addCapabilitiesBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureCapabilitiesIsMutable();
            this.capabilities_.add(value.toStringUtf8());
        }

        private void clearAreaCode() {
            this.areaCode_ = getDefaultInstance().getAreaCode();
        }

        private void clearAssignedAt() {
            this.assignedAt_ = null;
        }

        private void clearCapabilities() {
            this.capabilities_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearCountryCode() {
            this.countryCode_ = getDefaultInstance().getCountryCode();
        }

        private void clearCreatedAt() {
            this.createdAt_ = null;
        }

        private void clearE164Format() {
            this.e164Format_ = getDefaultInstance().getE164Format();
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearLocality() {
            this.locality_ = getDefaultInstance().getLocality();
        }

        private void clearNumberType() {
            this.numberType_ = 0;
        }

        private void clearRegion() {
            this.region_ = getDefaultInstance().getRegion();
        }

        private void clearReleasedAt() {
            this.releasedAt_ = null;
        }

        private void clearSipDispatchRuleId() {
            this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
        }

        private void clearSpamScore() {
            this.spamScore_ = 0.0d;
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        private void clearUpdatedAt() {
            this.updatedAt_ = null;
        }

        // Replaces a frozen (shared) list with a writable copy before the first change.
        private void ensureCapabilitiesIsMutable() {
            ProtobufList tmp = this.capabilities_;
            if (!tmp.isModifiable()) {
                this.capabilities_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static PhoneNumber getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAssignedAt(Timestamp value) {
            value.getClass();
            Timestamp timestamp = this.assignedAt_;
            if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
                this.assignedAt_ = value;
            } else {
                this.assignedAt_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.assignedAt_).mergeFrom(value)).buildPartial();
            }
        }

        private void mergeCreatedAt(Timestamp value) {
            value.getClass();
            Timestamp timestamp = this.createdAt_;
            if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
                this.createdAt_ = value;
            } else {
                this.createdAt_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.createdAt_).mergeFrom(value)).buildPartial();
            }
        }

        private void mergeReleasedAt(Timestamp value) {
            value.getClass();
            Timestamp timestamp = this.releasedAt_;
            if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
                this.releasedAt_ = value;
            } else {
                this.releasedAt_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.releasedAt_).mergeFrom(value)).buildPartial();
            }
        }

        private void mergeUpdatedAt(Timestamp value) {
            value.getClass();
            Timestamp timestamp = this.updatedAt_;
            if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
                this.updatedAt_ = value;
            } else {
                this.updatedAt_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.updatedAt_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PhoneNumber parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PhoneNumber parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setAreaCode(String value) {
            value.getClass();
            this.areaCode_ = value;
        }

        private void setAreaCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.areaCode_ = value.toStringUtf8();
        }

        private void setAssignedAt(Timestamp value) {
            value.getClass();
            this.assignedAt_ = value;
        }

        private void setCapabilities(int index, String value) {
            value.getClass();
            ensureCapabilitiesIsMutable();
            this.capabilities_.set(index, value);
        }

        private void setCountryCode(String value) {
            value.getClass();
            this.countryCode_ = value;
        }

        private void setCountryCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.countryCode_ = value.toStringUtf8();
        }

        private void setCreatedAt(Timestamp value) {
            value.getClass();
            this.createdAt_ = value;
        }

        private void setE164Format(String value) {
            value.getClass();
            this.e164Format_ = value;
        }

        private void setE164FormatBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.e164Format_ = value.toStringUtf8();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setLocality(String value) {
            value.getClass();
            this.locality_ = value;
        }

        private void setLocalityBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.locality_ = value.toStringUtf8();
        }

        private void setNumberType(PhoneNumberType value) {
            this.numberType_ = value.getNumber();
        }

        private void setNumberTypeValue(int value) {
            this.numberType_ = value;
        }

        private void setRegion(String value) {
            value.getClass();
            this.region_ = value;
        }

        private void setRegionBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.region_ = value.toStringUtf8();
        }

        private void setReleasedAt(Timestamp value) {
            value.getClass();
            this.releasedAt_ = value;
        }

        private void setSipDispatchRuleId(String value) {
            value.getClass();
            this.sipDispatchRuleId_ = value;
        }

        private void setSipDispatchRuleIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sipDispatchRuleId_ = value.toStringUtf8();
        }

        private void setSpamScore(double value) {
            this.spamScore_ = value;
        }

        private void setStatus(PhoneNumberStatus value) {
            this.status_ = value.getNumber();
        }

        private void setStatusValue(int value) {
            this.status_ = value;
        }

        private void setUpdatedAt(Timestamp value) {
            value.getClass();
            this.updatedAt_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000f\0\0\u0001\u000f\u000f\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\f\u0006\u0208\u0007\u0208\b\0\t\t\n\t\u000b\u021a\f\f\r\t\u000e\t\u000f\u0208", new Object[]{"id_", "e164Format_", "countryCode_", "areaCode_", "numberType_", "locality_", "region_", "spamScore_", "createdAt_", "updatedAt_", "capabilities_", "status_", "assignedAt_", "releasedAt_", "sipDispatchRuleId_"});
                case 3:
                    return new PhoneNumber();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (PhoneNumber.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public String getAreaCode() {
            return this.areaCode_;
        }

        @Override
        public ByteString getAreaCodeBytes() {
            return ByteString.copyFromUtf8(this.areaCode_);
        }

        @Override
        public Timestamp getAssignedAt() {
            Timestamp timestamp = this.assignedAt_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        @Override
        public String getCapabilities(int index) {
            return (String) this.capabilities_.get(index);
        }

        @Override
        public ByteString getCapabilitiesBytes(int index) {
            return ByteString.copyFromUtf8((String) this.capabilities_.get(index));
        }

        @Override
        public int getCapabilitiesCount() {
            return this.capabilities_.size();
        }

        @Override
        public List<String> getCapabilitiesList() {
            return this.capabilities_;
        }

        @Override
        public String getCountryCode() {
            return this.countryCode_;
        }

        @Override
        public ByteString getCountryCodeBytes() {
            return ByteString.copyFromUtf8(this.countryCode_);
        }

        @Override
        public Timestamp getCreatedAt() {
            Timestamp timestamp = this.createdAt_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        @Override
        public String getE164Format() {
            return this.e164Format_;
        }

        @Override
        public ByteString getE164FormatBytes() {
            return ByteString.copyFromUtf8(this.e164Format_);
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        @Override
        public String getLocality() {
            return this.locality_;
        }

        @Override
        public ByteString getLocalityBytes() {
            return ByteString.copyFromUtf8(this.locality_);
        }

        @Override
        public PhoneNumberType getNumberType() {
            PhoneNumberType result = PhoneNumberType.forNumber(this.numberType_);
            return result == null ? PhoneNumberType.UNRECOGNIZED : result;
        }

        @Override
        public int getNumberTypeValue() {
            return this.numberType_;
        }

        @Override
        public String getRegion() {
            return this.region_;
        }

        @Override
        public ByteString getRegionBytes() {
            return ByteString.copyFromUtf8(this.region_);
        }

        @Override
        public Timestamp getReleasedAt() {
            Timestamp timestamp = this.releasedAt_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        @Override
        public String getSipDispatchRuleId() {
            return this.sipDispatchRuleId_;
        }

        @Override
        public ByteString getSipDispatchRuleIdBytes() {
            return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
        }

        @Override
        public double getSpamScore() {
            return this.spamScore_;
        }

        @Override
        public PhoneNumberStatus getStatus() {
            PhoneNumberStatus result = PhoneNumberStatus.forNumber(this.status_);
            return result == null ? PhoneNumberStatus.UNRECOGNIZED : result;
        }

        @Override
        public int getStatusValue() {
            return this.status_;
        }

        @Override
        public Timestamp getUpdatedAt() {
            Timestamp timestamp = this.updatedAt_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        @Override
        public boolean hasAssignedAt() {
            return this.assignedAt_ != null;
        }

        @Override
        public boolean hasCreatedAt() {
            return this.createdAt_ != null;
        }

        @Override
        public boolean hasReleasedAt() {
            return this.releasedAt_ != null;
        }

        @Override
        public boolean hasUpdatedAt() {
            return this.updatedAt_ != null;
        }

        public static Builder newBuilder(PhoneNumber prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PhoneNumber parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PhoneNumber parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PhoneNumber parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PhoneNumber parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PhoneNumber parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PhoneNumber parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PhoneNumber parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PhoneNumber parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PhoneNumber parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PhoneNumber parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PhoneNumber) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface PhoneNumberOrBuilder extends ProtoMessageOrBuilder {
        String getAreaCode();

        ByteString getAreaCodeBytes();

        Timestamp getAssignedAt();

        String getCapabilities(int i);

        ByteString getCapabilitiesBytes(int i);

        int getCapabilitiesCount();

        List<String> getCapabilitiesList();

        String getCountryCode();

        ByteString getCountryCodeBytes();

        Timestamp getCreatedAt();

        @Override
        MessageLite getDefaultInstanceForType();

        String getE164Format();

        ByteString getE164FormatBytes();

        String getId();

        ByteString getIdBytes();

        String getLocality();

        ByteString getLocalityBytes();

        PhoneNumberType getNumberType();

        int getNumberTypeValue();

        String getRegion();

        ByteString getRegionBytes();

        Timestamp getReleasedAt();

        String getSipDispatchRuleId();

        ByteString getSipDispatchRuleIdBytes();

        double getSpamScore();

        PhoneNumberStatus getStatus();

        int getStatusValue();

        Timestamp getUpdatedAt();

        boolean hasAssignedAt();

        boolean hasCreatedAt();

        boolean hasReleasedAt();

        boolean hasUpdatedAt();

        @Override
        boolean isInitialized();
    }

    public enum PhoneNumberStatus implements ProtoEnum {
        PHONE_NUMBER_STATUS_UNSPECIFIED(0),
        PHONE_NUMBER_STATUS_ACTIVE(1),
        PHONE_NUMBER_STATUS_PENDING(2),
        PHONE_NUMBER_STATUS_RELEASED(3),
        UNRECOGNIZED(-1);
        
        public static final int PHONE_NUMBER_STATUS_ACTIVE_VALUE = 1;
        public static final int PHONE_NUMBER_STATUS_PENDING_VALUE = 2;
        public static final int PHONE_NUMBER_STATUS_RELEASED_VALUE = 3;
        public static final int PHONE_NUMBER_STATUS_UNSPECIFIED_VALUE = 0;
        private static final EnumValueMap internalValueMap = new EnumValueMap() {
            @Override
            public PhoneNumberStatus findValueByNumber(int number) {
                return PhoneNumberStatus.forNumber(number);
            }
        };
        private final int value;

        public static final class PhoneNumberStatusVerifier implements EnumVerifier {
            static final EnumVerifier INSTANCE = new PhoneNumberStatusVerifier();

            private PhoneNumberStatusVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PhoneNumberStatus.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            Errors.throwIllegalArgument("Can't get the number of an unknown enum value.");
            return 0;
        }

        @Deprecated
        public static PhoneNumberStatus valueOf(int value) {
            return forNumber(value);
        }

        public static PhoneNumberStatus forNumber(int value) {
            if (value == 0) {
                return PHONE_NUMBER_STATUS_UNSPECIFIED;
            }
            if (value == 1) {
                return PHONE_NUMBER_STATUS_ACTIVE;
            }
            if (value == 2) {
                return PHONE_NUMBER_STATUS_PENDING;
            }
            if (value != 3) {
                return null;
            }
            return PHONE_NUMBER_STATUS_RELEASED;
        }

        public static EnumValueMap internalGetValueMap() {
            return internalValueMap;
        }

        public static EnumVerifier internalGetVerifier() {
            return PhoneNumberStatusVerifier.INSTANCE;
        }

        private PhoneNumberStatus(int value) {
            this.value = value;
        }
    }

    public enum PhoneNumberType implements ProtoEnum {
        PHONE_NUMBER_TYPE_UNKNOWN(0),
        PHONE_NUMBER_TYPE_MOBILE(1),
        PHONE_NUMBER_TYPE_LOCAL(2),
        PHONE_NUMBER_TYPE_TOLL_FREE(3),
        UNRECOGNIZED(-1);
        
        public static final int PHONE_NUMBER_TYPE_LOCAL_VALUE = 2;
        public static final int PHONE_NUMBER_TYPE_MOBILE_VALUE = 1;
        public static final int PHONE_NUMBER_TYPE_TOLL_FREE_VALUE = 3;
        public static final int PHONE_NUMBER_TYPE_UNKNOWN_VALUE = 0;
        private static final EnumValueMap internalValueMap = new EnumValueMap() {
            @Override
            public PhoneNumberType findValueByNumber(int number) {
                return PhoneNumberType.forNumber(number);
            }
        };
        private final int value;

        public static final class PhoneNumberTypeVerifier implements EnumVerifier {
            static final EnumVerifier INSTANCE = new PhoneNumberTypeVerifier();

            private PhoneNumberTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PhoneNumberType.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            Errors.throwIllegalArgument("Can't get the number of an unknown enum value.");
            return 0;
        }

        @Deprecated
        public static PhoneNumberType valueOf(int value) {
            return forNumber(value);
        }

        public static PhoneNumberType forNumber(int value) {
            if (value == 0) {
                return PHONE_NUMBER_TYPE_UNKNOWN;
            }
            if (value == 1) {
                return PHONE_NUMBER_TYPE_MOBILE;
            }
            if (value == 2) {
                return PHONE_NUMBER_TYPE_LOCAL;
            }
            if (value != 3) {
                return null;
            }
            return PHONE_NUMBER_TYPE_TOLL_FREE;
        }

        public static EnumValueMap internalGetValueMap() {
            return internalValueMap;
        }

        public static EnumVerifier internalGetVerifier() {
            return PhoneNumberTypeVerifier.INSTANCE;
        }

        private PhoneNumberType(int value) {
            this.value = value;
        }
    }

    public static final class ReleasePhoneNumbersResponse extends GeneratedMessageLite implements ReleasePhoneNumbersResponseOrBuilder {
        private static final ReleasePhoneNumbersResponse DEFAULT_INSTANCE = new ReleasePhoneNumbersResponse();
        private static volatile MessageParser PARSER = null;

        public static final class Builder extends GeneratedMessageLite.Builder implements ReleasePhoneNumbersResponseOrBuilder {
            private Builder() {
                super(ReleasePhoneNumbersResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ReleasePhoneNumbersResponse.class, DEFAULT_INSTANCE);
        }

        private ReleasePhoneNumbersResponse() {
        }

        public static ReleasePhoneNumbersResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ReleasePhoneNumbersResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReleasePhoneNumbersResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case 3:
                    return new ReleasePhoneNumbersResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ReleasePhoneNumbersResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        public static Builder newBuilder(ReleasePhoneNumbersResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ReleasePhoneNumbersResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReleasePhoneNumbersResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReleasePhoneNumbersResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReleasePhoneNumbersResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReleasePhoneNumbersResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReleasePhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReleasePhoneNumbersResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReleasePhoneNumbersResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReleasePhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReleasePhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface ReleasePhoneNumbersResponseOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ReleasePhoneNumbersRequest extends GeneratedMessageLite implements ReleasePhoneNumbersRequestOrBuilder {
        private static final ReleasePhoneNumbersRequest DEFAULT_INSTANCE = new ReleasePhoneNumbersRequest();
        public static final int IDS_FIELD_NUMBER = 1;
        public static final int PHONE_NUMBERS_FIELD_NUMBER = 2;
        private static volatile MessageParser PARSER = null;
        private ProtobufList ids_ = GeneratedMessageLite.emptyProtobufList();
        private ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder implements ReleasePhoneNumbersRequestOrBuilder {
            public Builder addAllIds(Iterable<String> values) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).addAllIds(values);
                return this;
            }

            public Builder addAllPhoneNumbers(Iterable<String> values) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).addAllPhoneNumbers(values);
                return this;
            }

            public Builder addIds(String value) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).addIds(value);
                return this;
            }

            public Builder addIdsBytes(ByteString value) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).addIdsBytes(value);
                return this;
            }

            public Builder addPhoneNumbers(String value) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).addPhoneNumbers(value);
                return this;
            }

            public Builder addPhoneNumbersBytes(ByteString value) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).addPhoneNumbersBytes(value);
                return this;
            }

            public Builder clearIds() {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).clearIds();
                return this;
            }

            public Builder clearPhoneNumbers() {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).clearPhoneNumbers();
                return this;
            }

            @Override
            public String getIds(int index) {
                return ((ReleasePhoneNumbersRequest) this.instance).getIds(index);
            }

            @Override
            public ByteString getIdsBytes(int index) {
                return ((ReleasePhoneNumbersRequest) this.instance).getIdsBytes(index);
            }

            @Override
            public int getIdsCount() {
                return ((ReleasePhoneNumbersRequest) this.instance).getIdsCount();
            }

            @Override
            public List<String> getIdsList() {
                return Collections.unmodifiableList(((ReleasePhoneNumbersRequest) this.instance).getIdsList());
            }

            @Override
            public String getPhoneNumbers(int index) {
                return ((ReleasePhoneNumbersRequest) this.instance).getPhoneNumbers(index);
            }

            @Override
            public ByteString getPhoneNumbersBytes(int index) {
                return ((ReleasePhoneNumbersRequest) this.instance).getPhoneNumbersBytes(index);
            }

            @Override
            public int getPhoneNumbersCount() {
                return ((ReleasePhoneNumbersRequest) this.instance).getPhoneNumbersCount();
            }

            @Override
            public List<String> getPhoneNumbersList() {
                return Collections.unmodifiableList(((ReleasePhoneNumbersRequest) this.instance).getPhoneNumbersList());
            }

            public Builder setIds(int index, String value) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).setIds(index, value);
                return this;
            }

            public Builder setPhoneNumbers(int index, String value) {
                copyOnWrite();
                ((ReleasePhoneNumbersRequest) this.instance).setPhoneNumbers(index, value);
                return this;
            }

            private Builder() {
                super(ReleasePhoneNumbersRequest.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ReleasePhoneNumbersRequest.class, DEFAULT_INSTANCE);
        }

        private ReleasePhoneNumbersRequest() {
        }

        private void addAllIds(Iterable<String> values) {
            ensureIdsIsMutable();
            AbstractMessageLite.addAll(values, this.ids_);
        }

        private void addAllPhoneNumbers(Iterable<String> values) {
            ensurePhoneNumbersIsMutable();
            AbstractMessageLite.addAll(values, this.phoneNumbers_);
        }

        private void addIds(String value) {
            value.getClass();
            ensureIdsIsMutable();
            this.ids_.add(value);
        }

        private void addIdsBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureIdsIsMutable();
            this.ids_.add(value.toStringUtf8());
        }

        private void addPhoneNumbers(String value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value);
        }

        private void addPhoneNumbersBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value.toStringUtf8());
        }

        private void clearIds() {
            this.ids_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearPhoneNumbers() {
            this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureIdsIsMutable() {
            ProtobufList tmp = this.ids_;
            if (!tmp.isModifiable()) {
                this.ids_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void ensurePhoneNumbersIsMutable() {
            ProtobufList tmp = this.phoneNumbers_;
            if (!tmp.isModifiable()) {
                this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static ReleasePhoneNumbersRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ReleasePhoneNumbersRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReleasePhoneNumbersRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setIds(int index, String value) {
            value.getClass();
            ensureIdsIsMutable();
            this.ids_.set(index, value);
        }

        private void setPhoneNumbers(int index, String value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.set(index, value);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0002\0\u0001\u021a\u0002\u021a", new Object[]{"ids_", "phoneNumbers_"});
                case 3:
                    return new ReleasePhoneNumbersRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ReleasePhoneNumbersRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public String getIds(int index) {
            return (String) this.ids_.get(index);
        }

        @Override
        public ByteString getIdsBytes(int index) {
            return ByteString.copyFromUtf8((String) this.ids_.get(index));
        }

        @Override
        public int getIdsCount() {
            return this.ids_.size();
        }

        @Override
        public List<String> getIdsList() {
            return this.ids_;
        }

        @Override
        public String getPhoneNumbers(int index) {
            return (String) this.phoneNumbers_.get(index);
        }

        @Override
        public ByteString getPhoneNumbersBytes(int index) {
            return ByteString.copyFromUtf8((String) this.phoneNumbers_.get(index));
        }

        @Override
        public int getPhoneNumbersCount() {
            return this.phoneNumbers_.size();
        }

        @Override
        public List<String> getPhoneNumbersList() {
            return this.phoneNumbers_;
        }

        public static Builder newBuilder(ReleasePhoneNumbersRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ReleasePhoneNumbersRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReleasePhoneNumbersRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReleasePhoneNumbersRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReleasePhoneNumbersRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReleasePhoneNumbersRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReleasePhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReleasePhoneNumbersRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReleasePhoneNumbersRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReleasePhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReleasePhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReleasePhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface ReleasePhoneNumbersRequestOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getIds(int i);

        ByteString getIdsBytes(int i);

        int getIdsCount();

        List<String> getIdsList();

        String getPhoneNumbers(int i);

        ByteString getPhoneNumbersBytes(int i);

        int getPhoneNumbersCount();

        List<String> getPhoneNumbersList();

        @Override
        boolean isInitialized();
    }

    public static final class UpdatePhoneNumberResponse extends GeneratedMessageLite implements UpdatePhoneNumberResponseOrBuilder {
        private static final UpdatePhoneNumberResponse DEFAULT_INSTANCE = new UpdatePhoneNumberResponse();
        private static volatile MessageParser PARSER = null;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        private PhoneNumber phoneNumber_;

        public static final class Builder extends GeneratedMessageLite.Builder implements UpdatePhoneNumberResponseOrBuilder {
            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((UpdatePhoneNumberResponse) this.instance).clearPhoneNumber();
                return this;
            }

            @Override
            public PhoneNumber getPhoneNumber() {
                return ((UpdatePhoneNumberResponse) this.instance).getPhoneNumber();
            }

            @Override
            public boolean hasPhoneNumber() {
                return ((UpdatePhoneNumberResponse) this.instance).hasPhoneNumber();
            }

            public Builder mergePhoneNumber(PhoneNumber value) {
                copyOnWrite();
                ((UpdatePhoneNumberResponse) this.instance).mergePhoneNumber(value);
                return this;
            }

            public Builder setPhoneNumber(PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((UpdatePhoneNumberResponse) this.instance).setPhoneNumber((PhoneNumber) builderForValue.build());
                return this;
            }

            private Builder() {
                super(UpdatePhoneNumberResponse.DEFAULT_INSTANCE);
            }

            public Builder setPhoneNumber(PhoneNumber value) {
                copyOnWrite();
                ((UpdatePhoneNumberResponse) this.instance).setPhoneNumber(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UpdatePhoneNumberResponse.class, DEFAULT_INSTANCE);
        }

        private UpdatePhoneNumberResponse() {
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = null;
        }

        public static UpdatePhoneNumberResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePhoneNumber(PhoneNumber value) {
            value.getClass();
            PhoneNumber phoneNumber = this.phoneNumber_;
            if (phoneNumber == null || phoneNumber == PhoneNumber.getDefaultInstance()) {
                this.phoneNumber_ = value;
            } else {
                this.phoneNumber_ = (PhoneNumber) ((PhoneNumber.Builder) PhoneNumber.newBuilder(this.phoneNumber_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UpdatePhoneNumberResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setPhoneNumber(PhoneNumber value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"phoneNumber_"});
                case 3:
                    return new UpdatePhoneNumberResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdatePhoneNumberResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public PhoneNumber getPhoneNumber() {
            PhoneNumber phoneNumber = this.phoneNumber_;
            return phoneNumber == null ? PhoneNumber.getDefaultInstance() : phoneNumber;
        }

        @Override
        public boolean hasPhoneNumber() {
            return this.phoneNumber_ != null;
        }

        public static Builder newBuilder(UpdatePhoneNumberResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UpdatePhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface UpdatePhoneNumberResponseOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        PhoneNumber getPhoneNumber();

        boolean hasPhoneNumber();

        @Override
        boolean isInitialized();
    }

    public static final class UpdatePhoneNumberRequest extends GeneratedMessageLite implements UpdatePhoneNumberRequestOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
        public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 3;
        private static final UpdatePhoneNumberRequest DEFAULT_INSTANCE = new UpdatePhoneNumberRequest();
        private static volatile MessageParser PARSER;
        private String id_ = "";
        private String phoneNumber_ = "";
        private String sipDispatchRuleId_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder implements UpdatePhoneNumberRequestOrBuilder {
            public Builder clearId() {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).clearId();
                return this;
            }

            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).clearPhoneNumber();
                return this;
            }

            public Builder clearSipDispatchRuleId() {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).clearSipDispatchRuleId();
                return this;
            }

            @Override
            public String getId() {
                return ((UpdatePhoneNumberRequest) this.instance).getId();
            }

            @Override
            public ByteString getIdBytes() {
                return ((UpdatePhoneNumberRequest) this.instance).getIdBytes();
            }

            @Override
            public String getPhoneNumber() {
                return ((UpdatePhoneNumberRequest) this.instance).getPhoneNumber();
            }

            @Override
            public ByteString getPhoneNumberBytes() {
                return ((UpdatePhoneNumberRequest) this.instance).getPhoneNumberBytes();
            }

            @Override
            public String getSipDispatchRuleId() {
                return ((UpdatePhoneNumberRequest) this.instance).getSipDispatchRuleId();
            }

            @Override
            public ByteString getSipDispatchRuleIdBytes() {
                return ((UpdatePhoneNumberRequest) this.instance).getSipDispatchRuleIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).setId(value);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).setIdBytes(value);
                return this;
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).setPhoneNumber(value);
                return this;
            }

            public Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).setPhoneNumberBytes(value);
                return this;
            }

            public Builder setSipDispatchRuleId(String value) {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).setSipDispatchRuleId(value);
                return this;
            }

            public Builder setSipDispatchRuleIdBytes(ByteString value) {
                copyOnWrite();
                ((UpdatePhoneNumberRequest) this.instance).setSipDispatchRuleIdBytes(value);
                return this;
            }

            private Builder() {
                super(UpdatePhoneNumberRequest.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UpdatePhoneNumberRequest.class, DEFAULT_INSTANCE);
        }

        private UpdatePhoneNumberRequest() {
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        private void clearSipDispatchRuleId() {
            this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
        }

        public static UpdatePhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UpdatePhoneNumberRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setPhoneNumber(String value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        private void setPhoneNumberBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.phoneNumber_ = value.toStringUtf8();
        }

        private void setSipDispatchRuleId(String value) {
            value.getClass();
            this.sipDispatchRuleId_ = value;
        }

        private void setSipDispatchRuleIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sipDispatchRuleId_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"id_", "phoneNumber_", "sipDispatchRuleId_"});
                case 3:
                    return new UpdatePhoneNumberRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdatePhoneNumberRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        @Override
        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(this.phoneNumber_);
        }

        @Override
        public String getSipDispatchRuleId() {
            return this.sipDispatchRuleId_;
        }

        @Override
        public ByteString getSipDispatchRuleIdBytes() {
            return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
        }

        public static Builder newBuilder(UpdatePhoneNumberRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UpdatePhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface UpdatePhoneNumberRequestOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getId();

        ByteString getIdBytes();

        String getPhoneNumber();

        ByteString getPhoneNumberBytes();

        String getSipDispatchRuleId();

        ByteString getSipDispatchRuleIdBytes();

        @Override
        boolean isInitialized();
    }

    public static final class GetPhoneNumberResponse extends GeneratedMessageLite implements GetPhoneNumberResponseOrBuilder {
        private static final GetPhoneNumberResponse DEFAULT_INSTANCE = new GetPhoneNumberResponse();
        private static volatile MessageParser PARSER = null;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        private PhoneNumber phoneNumber_;

        public static final class Builder extends GeneratedMessageLite.Builder implements GetPhoneNumberResponseOrBuilder {
            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((GetPhoneNumberResponse) this.instance).clearPhoneNumber();
                return this;
            }

            @Override
            public PhoneNumber getPhoneNumber() {
                return ((GetPhoneNumberResponse) this.instance).getPhoneNumber();
            }

            @Override
            public boolean hasPhoneNumber() {
                return ((GetPhoneNumberResponse) this.instance).hasPhoneNumber();
            }

            public Builder mergePhoneNumber(PhoneNumber value) {
                copyOnWrite();
                ((GetPhoneNumberResponse) this.instance).mergePhoneNumber(value);
                return this;
            }

            public Builder setPhoneNumber(PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((GetPhoneNumberResponse) this.instance).setPhoneNumber((PhoneNumber) builderForValue.build());
                return this;
            }

            private Builder() {
                super(GetPhoneNumberResponse.DEFAULT_INSTANCE);
            }

            public Builder setPhoneNumber(PhoneNumber value) {
                copyOnWrite();
                ((GetPhoneNumberResponse) this.instance).setPhoneNumber(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(GetPhoneNumberResponse.class, DEFAULT_INSTANCE);
        }

        private GetPhoneNumberResponse() {
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = null;
        }

        public static GetPhoneNumberResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePhoneNumber(PhoneNumber value) {
            value.getClass();
            PhoneNumber phoneNumber = this.phoneNumber_;
            if (phoneNumber == null || phoneNumber == PhoneNumber.getDefaultInstance()) {
                this.phoneNumber_ = value;
            } else {
                this.phoneNumber_ = (PhoneNumber) ((PhoneNumber.Builder) PhoneNumber.newBuilder(this.phoneNumber_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GetPhoneNumberResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setPhoneNumber(PhoneNumber value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"phoneNumber_"});
                case 3:
                    return new GetPhoneNumberResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (GetPhoneNumberResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public PhoneNumber getPhoneNumber() {
            PhoneNumber phoneNumber = this.phoneNumber_;
            return phoneNumber == null ? PhoneNumber.getDefaultInstance() : phoneNumber;
        }

        @Override
        public boolean hasPhoneNumber() {
            return this.phoneNumber_ != null;
        }

        public static Builder newBuilder(GetPhoneNumberResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetPhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPhoneNumberResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPhoneNumberResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPhoneNumberResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPhoneNumberResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface GetPhoneNumberResponseOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        PhoneNumber getPhoneNumber();

        boolean hasPhoneNumber();

        @Override
        boolean isInitialized();
    }

    public static final class GetPhoneNumberRequest extends GeneratedMessageLite implements GetPhoneNumberRequestOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
        private static final GetPhoneNumberRequest DEFAULT_INSTANCE = new GetPhoneNumberRequest();
        private static volatile MessageParser PARSER;
        private String id_ = "";
        private String phoneNumber_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder implements GetPhoneNumberRequestOrBuilder {
            public Builder clearId() {
                copyOnWrite();
                ((GetPhoneNumberRequest) this.instance).clearId();
                return this;
            }

            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((GetPhoneNumberRequest) this.instance).clearPhoneNumber();
                return this;
            }

            @Override
            public String getId() {
                return ((GetPhoneNumberRequest) this.instance).getId();
            }

            @Override
            public ByteString getIdBytes() {
                return ((GetPhoneNumberRequest) this.instance).getIdBytes();
            }

            @Override
            public String getPhoneNumber() {
                return ((GetPhoneNumberRequest) this.instance).getPhoneNumber();
            }

            @Override
            public ByteString getPhoneNumberBytes() {
                return ((GetPhoneNumberRequest) this.instance).getPhoneNumberBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((GetPhoneNumberRequest) this.instance).setId(value);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((GetPhoneNumberRequest) this.instance).setIdBytes(value);
                return this;
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                ((GetPhoneNumberRequest) this.instance).setPhoneNumber(value);
                return this;
            }

            public Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                ((GetPhoneNumberRequest) this.instance).setPhoneNumberBytes(value);
                return this;
            }

            private Builder() {
                super(GetPhoneNumberRequest.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(GetPhoneNumberRequest.class, DEFAULT_INSTANCE);
        }

        private GetPhoneNumberRequest() {
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        public static GetPhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GetPhoneNumberRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setPhoneNumber(String value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        private void setPhoneNumberBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.phoneNumber_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"id_", "phoneNumber_"});
                case 3:
                    return new GetPhoneNumberRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (GetPhoneNumberRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        @Override
        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(this.phoneNumber_);
        }

        public static Builder newBuilder(GetPhoneNumberRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetPhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPhoneNumberRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPhoneNumberRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPhoneNumberRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPhoneNumberRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
    }

    public interface GetPhoneNumberRequestOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getId();

        ByteString getIdBytes();

        String getPhoneNumber();

        ByteString getPhoneNumberBytes();

        @Override
        boolean isInitialized();
    }

    public static final class ListPhoneNumbersResponse extends GeneratedMessageLite implements ListPhoneNumbersResponseOrBuilder {
        public static final int ITEMS_FIELD_NUMBER = 1;
        public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
        private static final ListPhoneNumbersResponse DEFAULT_INSTANCE = new ListPhoneNumbersResponse();
        private static volatile MessageParser PARSER = null;
        public static final int TOTAL_COUNT_FIELD_NUMBER = 3;
        private LivekitModels.TokenPagination nextPageToken_;
        private int totalCount_;
        private ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder implements ListPhoneNumbersResponseOrBuilder {
            public Builder addAllItems(Iterable<? extends PhoneNumber> values) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).addAllItems(values);
                return this;
            }

            public Builder addItems(PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).addItems((PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder clearItems() {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).clearItems();
                return this;
            }

            public Builder clearNextPageToken() {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).clearNextPageToken();
                return this;
            }

            public Builder clearTotalCount() {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).clearTotalCount();
                return this;
            }

            @Override
            public PhoneNumber getItems(int index) {
                return ((ListPhoneNumbersResponse) this.instance).getItems(index);
            }

            @Override
            public int getItemsCount() {
                return ((ListPhoneNumbersResponse) this.instance).getItemsCount();
            }

            @Override
            public List<PhoneNumber> getItemsList() {
                return Collections.unmodifiableList(((ListPhoneNumbersResponse) this.instance).getItemsList());
            }

            @Override
            public LivekitModels.TokenPagination getNextPageToken() {
                return ((ListPhoneNumbersResponse) this.instance).getNextPageToken();
            }

            @Override
            public int getTotalCount() {
                return ((ListPhoneNumbersResponse) this.instance).getTotalCount();
            }

            @Override
            public boolean hasNextPageToken() {
                return ((ListPhoneNumbersResponse) this.instance).hasNextPageToken();
            }

            public Builder mergeNextPageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).mergeNextPageToken(value);
                return this;
            }

            public Builder removeItems(int index) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).removeItems(index);
                return this;
            }

            public Builder setItems(int index, PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).setItems(index, (PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder setNextPageToken(LivekitModels.TokenPagination.Builder builderForValue) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).setNextPageToken((LivekitModels.TokenPagination) builderForValue.build());
                return this;
            }

            public Builder setTotalCount(int value) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).setTotalCount(value);
                return this;
            }

            private Builder() {
                super(ListPhoneNumbersResponse.DEFAULT_INSTANCE);
            }

            public Builder addItems(int index, PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).addItems(index, (PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder setItems(int index, PhoneNumber value) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).setItems(index, value);
                return this;
            }

            public Builder setNextPageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).setNextPageToken(value);
                return this;
            }

            public Builder addItems(PhoneNumber value) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).addItems(value);
                return this;
            }

            public Builder addItems(int index, PhoneNumber value) {
                copyOnWrite();
                ((ListPhoneNumbersResponse) this.instance).addItems(index, value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ListPhoneNumbersResponse.class, DEFAULT_INSTANCE);
        }

        private ListPhoneNumbersResponse() {
        }

        private void addAllItems(Iterable<? extends PhoneNumber> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, this.items_);
        }

        private void addItems(PhoneNumber value) {
            value.getClass();
            ensureItemsIsMutable();
            this.items_.add(value);
        }

        private void clearItems() {
            this.items_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearNextPageToken() {
            this.nextPageToken_ = null;
        }

        private void clearTotalCount() {
            this.totalCount_ = 0;
        }

        private void ensureItemsIsMutable() {
            ProtobufList tmp = this.items_;
            if (!tmp.isModifiable()) {
                this.items_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static ListPhoneNumbersResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeNextPageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            LivekitModels.TokenPagination tokenPagination = this.nextPageToken_;
            if (tokenPagination == null || tokenPagination == LivekitModels.TokenPagination.getDefaultInstance()) {
                this.nextPageToken_ = value;
            } else {
                this.nextPageToken_ = (LivekitModels.TokenPagination) ((LivekitModels.TokenPagination.Builder) LivekitModels.TokenPagination.newBuilder(this.nextPageToken_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ListPhoneNumbersResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ListPhoneNumbersResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void removeItems(int index) {
            ensureItemsIsMutable();
            this.items_.remove(index);
        }

        private void setItems(int index, PhoneNumber value) {
            value.getClass();
            ensureItemsIsMutable();
            this.items_.set(index, value);
        }

        private void setNextPageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            this.nextPageToken_ = value;
        }

        private void setTotalCount(int value) {
            this.totalCount_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u001b\u0002\t\u0003\u0004", new Object[]{"items_", PhoneNumber.class, "nextPageToken_", "totalCount_"});
                case 3:
                    return new ListPhoneNumbersResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ListPhoneNumbersResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public PhoneNumber getItems(int index) {
            return (PhoneNumber) this.items_.get(index);
        }

        @Override
        public int getItemsCount() {
            return this.items_.size();
        }

        @Override
        public List<PhoneNumber> getItemsList() {
            return this.items_;
        }

        public PhoneNumberOrBuilder getItemsOrBuilder(int index) {
            return (PhoneNumberOrBuilder) this.items_.get(index);
        }

        public List<? extends PhoneNumberOrBuilder> getItemsOrBuilderList() {
            return this.items_;
        }

        @Override
        public LivekitModels.TokenPagination getNextPageToken() {
            LivekitModels.TokenPagination tokenPagination = this.nextPageToken_;
            return tokenPagination == null ? LivekitModels.TokenPagination.getDefaultInstance() : tokenPagination;
        }

        @Override
        public int getTotalCount() {
            return this.totalCount_;
        }

        @Override
        public boolean hasNextPageToken() {
            return this.nextPageToken_ != null;
        }

        public static Builder newBuilder(ListPhoneNumbersResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ListPhoneNumbersResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListPhoneNumbersResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListPhoneNumbersResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListPhoneNumbersResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addItems(int index, PhoneNumber value) {
            value.getClass();
            ensureItemsIsMutable();
            this.items_.add(index, value);
        }

        public static ListPhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListPhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListPhoneNumbersResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListPhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListPhoneNumbersResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListPhoneNumbersResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface ListPhoneNumbersResponseOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        PhoneNumber getItems(int i);

        int getItemsCount();

        List<PhoneNumber> getItemsList();

        LivekitModels.TokenPagination getNextPageToken();

        int getTotalCount();

        boolean hasNextPageToken();

        @Override
        boolean isInitialized();
    }

    public static final class ListPhoneNumbersRequest extends GeneratedMessageLite implements ListPhoneNumbersRequestOrBuilder {
        public static final int LIMIT_FIELD_NUMBER = 1;
        public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
        public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 4;
        public static final int STATUS_FIELD_NUMBER = 2;
        private static final ListPhoneNumbersRequest DEFAULT_INSTANCE = new ListPhoneNumbersRequest();
        private static volatile MessageParser PARSER;
        private int limit_;
        private LivekitModels.TokenPagination pageToken_;
        private int status_;
        private String sipDispatchRuleId_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder implements ListPhoneNumbersRequestOrBuilder {
            public Builder clearLimit() {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).clearLimit();
                return this;
            }

            public Builder clearPageToken() {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).clearPageToken();
                return this;
            }

            public Builder clearSipDispatchRuleId() {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).clearSipDispatchRuleId();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).clearStatus();
                return this;
            }

            @Override
            public int getLimit() {
                return ((ListPhoneNumbersRequest) this.instance).getLimit();
            }

            @Override
            public LivekitModels.TokenPagination getPageToken() {
                return ((ListPhoneNumbersRequest) this.instance).getPageToken();
            }

            @Override
            public String getSipDispatchRuleId() {
                return ((ListPhoneNumbersRequest) this.instance).getSipDispatchRuleId();
            }

            @Override
            public ByteString getSipDispatchRuleIdBytes() {
                return ((ListPhoneNumbersRequest) this.instance).getSipDispatchRuleIdBytes();
            }

            @Override
            public PhoneNumberStatus getStatus() {
                return ((ListPhoneNumbersRequest) this.instance).getStatus();
            }

            @Override
            public int getStatusValue() {
                return ((ListPhoneNumbersRequest) this.instance).getStatusValue();
            }

            @Override
            public boolean hasPageToken() {
                return ((ListPhoneNumbersRequest) this.instance).hasPageToken();
            }

            public Builder mergePageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).mergePageToken(value);
                return this;
            }

            public Builder setLimit(int value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setLimit(value);
                return this;
            }

            public Builder setPageToken(LivekitModels.TokenPagination.Builder builderForValue) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setPageToken((LivekitModels.TokenPagination) builderForValue.build());
                return this;
            }

            public Builder setSipDispatchRuleId(String value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setSipDispatchRuleId(value);
                return this;
            }

            public Builder setSipDispatchRuleIdBytes(ByteString value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setSipDispatchRuleIdBytes(value);
                return this;
            }

            public Builder setStatus(PhoneNumberStatus value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setStatus(value);
                return this;
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setStatusValue(value);
                return this;
            }

            private Builder() {
                super(ListPhoneNumbersRequest.DEFAULT_INSTANCE);
            }

            public Builder setPageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((ListPhoneNumbersRequest) this.instance).setPageToken(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ListPhoneNumbersRequest.class, DEFAULT_INSTANCE);
        }

        private ListPhoneNumbersRequest() {
        }

        private void clearLimit() {
            this.limit_ = 0;
        }

        private void clearPageToken() {
            this.pageToken_ = null;
        }

        private void clearSipDispatchRuleId() {
            this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        public static ListPhoneNumbersRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            LivekitModels.TokenPagination tokenPagination = this.pageToken_;
            if (tokenPagination == null || tokenPagination == LivekitModels.TokenPagination.getDefaultInstance()) {
                this.pageToken_ = value;
            } else {
                this.pageToken_ = (LivekitModels.TokenPagination) ((LivekitModels.TokenPagination.Builder) LivekitModels.TokenPagination.newBuilder(this.pageToken_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ListPhoneNumbersRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ListPhoneNumbersRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setLimit(int value) {
            this.limit_ = value;
        }

        private void setPageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            this.pageToken_ = value;
        }

        private void setSipDispatchRuleId(String value) {
            value.getClass();
            this.sipDispatchRuleId_ = value;
        }

        private void setSipDispatchRuleIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sipDispatchRuleId_ = value.toStringUtf8();
        }

        private void setStatus(PhoneNumberStatus value) {
            this.status_ = value.getNumber();
        }

        private void setStatusValue(int value) {
            this.status_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0004\u0002\f\u0003\t\u0004\u0208", new Object[]{"limit_", "status_", "pageToken_", "sipDispatchRuleId_"});
                case 3:
                    return new ListPhoneNumbersRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ListPhoneNumbersRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public int getLimit() {
            return this.limit_;
        }

        @Override
        public LivekitModels.TokenPagination getPageToken() {
            LivekitModels.TokenPagination tokenPagination = this.pageToken_;
            return tokenPagination == null ? LivekitModels.TokenPagination.getDefaultInstance() : tokenPagination;
        }

        @Override
        public String getSipDispatchRuleId() {
            return this.sipDispatchRuleId_;
        }

        @Override
        public ByteString getSipDispatchRuleIdBytes() {
            return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
        }

        @Override
        public PhoneNumberStatus getStatus() {
            PhoneNumberStatus result = PhoneNumberStatus.forNumber(this.status_);
            return result == null ? PhoneNumberStatus.UNRECOGNIZED : result;
        }

        @Override
        public int getStatusValue() {
            return this.status_;
        }

        @Override
        public boolean hasPageToken() {
            return this.pageToken_ != null;
        }

        public static Builder newBuilder(ListPhoneNumbersRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ListPhoneNumbersRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListPhoneNumbersRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListPhoneNumbersRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListPhoneNumbersRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListPhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListPhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListPhoneNumbersRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListPhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListPhoneNumbersRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListPhoneNumbersRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface ListPhoneNumbersRequestOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        int getLimit();

        LivekitModels.TokenPagination getPageToken();

        String getSipDispatchRuleId();

        ByteString getSipDispatchRuleIdBytes();

        PhoneNumberStatus getStatus();

        int getStatusValue();

        boolean hasPageToken();

        @Override
        boolean isInitialized();
    }

    public static final class PurchasePhoneNumberResponse extends GeneratedMessageLite implements PurchasePhoneNumberResponseOrBuilder {
        private static final PurchasePhoneNumberResponse DEFAULT_INSTANCE = new PurchasePhoneNumberResponse();
        private static volatile MessageParser PARSER = null;
        public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
        private ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder implements PurchasePhoneNumberResponseOrBuilder {
            public Builder addAllPhoneNumbers(Iterable<? extends PhoneNumber> values) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).addAllPhoneNumbers(values);
                return this;
            }

            public Builder addPhoneNumbers(PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).addPhoneNumbers((PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder clearPhoneNumbers() {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).clearPhoneNumbers();
                return this;
            }

            @Override
            public PhoneNumber getPhoneNumbers(int index) {
                return ((PurchasePhoneNumberResponse) this.instance).getPhoneNumbers(index);
            }

            @Override
            public int getPhoneNumbersCount() {
                return ((PurchasePhoneNumberResponse) this.instance).getPhoneNumbersCount();
            }

            @Override
            public List<PhoneNumber> getPhoneNumbersList() {
                return Collections.unmodifiableList(((PurchasePhoneNumberResponse) this.instance).getPhoneNumbersList());
            }

            public Builder removePhoneNumbers(int index) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).removePhoneNumbers(index);
                return this;
            }

            public Builder setPhoneNumbers(int index, PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).setPhoneNumbers(index, (PhoneNumber) builderForValue.build());
                return this;
            }

            private Builder() {
                super(PurchasePhoneNumberResponse.DEFAULT_INSTANCE);
            }

            public Builder addPhoneNumbers(int index, PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).addPhoneNumbers(index, (PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder setPhoneNumbers(int index, PhoneNumber value) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).setPhoneNumbers(index, value);
                return this;
            }

            public Builder addPhoneNumbers(PhoneNumber value) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).addPhoneNumbers(value);
                return this;
            }

            public Builder addPhoneNumbers(int index, PhoneNumber value) {
                copyOnWrite();
                ((PurchasePhoneNumberResponse) this.instance).addPhoneNumbers(index, value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(PurchasePhoneNumberResponse.class, DEFAULT_INSTANCE);
        }

        private PurchasePhoneNumberResponse() {
        }

        private void addAllPhoneNumbers(Iterable<? extends PhoneNumber> values) {
            ensurePhoneNumbersIsMutable();
            AbstractMessageLite.addAll(values, this.phoneNumbers_);
        }

        private void addPhoneNumbers(PhoneNumber value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value);
        }

        private void clearPhoneNumbers() {
            this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensurePhoneNumbersIsMutable() {
            ProtobufList tmp = this.phoneNumbers_;
            if (!tmp.isModifiable()) {
                this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static PurchasePhoneNumberResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PurchasePhoneNumberResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void removePhoneNumbers(int index) {
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.remove(index);
        }

        private void setPhoneNumbers(int index, PhoneNumber value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.set(index, value);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"phoneNumbers_", PhoneNumber.class});
                case 3:
                    return new PurchasePhoneNumberResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (PurchasePhoneNumberResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public PhoneNumber getPhoneNumbers(int index) {
            return (PhoneNumber) this.phoneNumbers_.get(index);
        }

        @Override
        public int getPhoneNumbersCount() {
            return this.phoneNumbers_.size();
        }

        @Override
        public List<PhoneNumber> getPhoneNumbersList() {
            return this.phoneNumbers_;
        }

        public PhoneNumberOrBuilder getPhoneNumbersOrBuilder(int index) {
            return (PhoneNumberOrBuilder) this.phoneNumbers_.get(index);
        }

        public List<? extends PhoneNumberOrBuilder> getPhoneNumbersOrBuilderList() {
            return this.phoneNumbers_;
        }

        public static Builder newBuilder(PurchasePhoneNumberResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PurchasePhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addPhoneNumbers(int index, PhoneNumber value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(index, value);
        }

        public static PurchasePhoneNumberResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface PurchasePhoneNumberResponseOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        PhoneNumber getPhoneNumbers(int i);

        int getPhoneNumbersCount();

        List<PhoneNumber> getPhoneNumbersList();

        @Override
        boolean isInitialized();
    }

    public static final class PurchasePhoneNumberRequest extends GeneratedMessageLite implements PurchasePhoneNumberRequestOrBuilder {
        private static final PurchasePhoneNumberRequest DEFAULT_INSTANCE = new PurchasePhoneNumberRequest();
        public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
        private static volatile MessageParser PARSER = null;
        public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 2;
        private ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        private String sipDispatchRuleId_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder implements PurchasePhoneNumberRequestOrBuilder {
            public Builder addAllPhoneNumbers(Iterable<String> values) {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).addAllPhoneNumbers(values);
                return this;
            }

            public Builder addPhoneNumbers(String value) {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).addPhoneNumbers(value);
                return this;
            }

            public Builder addPhoneNumbersBytes(ByteString value) {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).addPhoneNumbersBytes(value);
                return this;
            }

            public Builder clearPhoneNumbers() {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).clearPhoneNumbers();
                return this;
            }

            public Builder clearSipDispatchRuleId() {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).clearSipDispatchRuleId();
                return this;
            }

            @Override
            public String getPhoneNumbers(int index) {
                return ((PurchasePhoneNumberRequest) this.instance).getPhoneNumbers(index);
            }

            @Override
            public ByteString getPhoneNumbersBytes(int index) {
                return ((PurchasePhoneNumberRequest) this.instance).getPhoneNumbersBytes(index);
            }

            @Override
            public int getPhoneNumbersCount() {
                return ((PurchasePhoneNumberRequest) this.instance).getPhoneNumbersCount();
            }

            @Override
            public List<String> getPhoneNumbersList() {
                return Collections.unmodifiableList(((PurchasePhoneNumberRequest) this.instance).getPhoneNumbersList());
            }

            @Override
            public String getSipDispatchRuleId() {
                return ((PurchasePhoneNumberRequest) this.instance).getSipDispatchRuleId();
            }

            @Override
            public ByteString getSipDispatchRuleIdBytes() {
                return ((PurchasePhoneNumberRequest) this.instance).getSipDispatchRuleIdBytes();
            }

            public Builder setPhoneNumbers(int index, String value) {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).setPhoneNumbers(index, value);
                return this;
            }

            public Builder setSipDispatchRuleId(String value) {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).setSipDispatchRuleId(value);
                return this;
            }

            public Builder setSipDispatchRuleIdBytes(ByteString value) {
                copyOnWrite();
                ((PurchasePhoneNumberRequest) this.instance).setSipDispatchRuleIdBytes(value);
                return this;
            }

            private Builder() {
                super(PurchasePhoneNumberRequest.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(PurchasePhoneNumberRequest.class, DEFAULT_INSTANCE);
        }

        private PurchasePhoneNumberRequest() {
        }

        private void addAllPhoneNumbers(Iterable<String> values) {
            ensurePhoneNumbersIsMutable();
            AbstractMessageLite.addAll(values, this.phoneNumbers_);
        }

        private void addPhoneNumbers(String value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value);
        }

        private void addPhoneNumbersBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value.toStringUtf8());
        }

        private void clearPhoneNumbers() {
            this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearSipDispatchRuleId() {
            this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
        }

        private void ensurePhoneNumbersIsMutable() {
            ProtobufList tmp = this.phoneNumbers_;
            if (!tmp.isModifiable()) {
                this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static PurchasePhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PurchasePhoneNumberRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setPhoneNumbers(int index, String value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.set(index, value);
        }

        private void setSipDispatchRuleId(String value) {
            value.getClass();
            this.sipDispatchRuleId_ = value;
        }

        private void setSipDispatchRuleIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sipDispatchRuleId_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u021a\u0002\u0208", new Object[]{"phoneNumbers_", "sipDispatchRuleId_"});
                case 3:
                    return new PurchasePhoneNumberRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (PurchasePhoneNumberRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public String getPhoneNumbers(int index) {
            return (String) this.phoneNumbers_.get(index);
        }

        @Override
        public ByteString getPhoneNumbersBytes(int index) {
            return ByteString.copyFromUtf8((String) this.phoneNumbers_.get(index));
        }

        @Override
        public int getPhoneNumbersCount() {
            return this.phoneNumbers_.size();
        }

        @Override
        public List<String> getPhoneNumbersList() {
            return this.phoneNumbers_;
        }

        @Override
        public String getSipDispatchRuleId() {
            return this.sipDispatchRuleId_;
        }

        @Override
        public ByteString getSipDispatchRuleIdBytes() {
            return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
        }

        public static Builder newBuilder(PurchasePhoneNumberRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PurchasePhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface PurchasePhoneNumberRequestOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getPhoneNumbers(int i);

        ByteString getPhoneNumbersBytes(int i);

        int getPhoneNumbersCount();

        List<String> getPhoneNumbersList();

        String getSipDispatchRuleId();

        ByteString getSipDispatchRuleIdBytes();

        @Override
        boolean isInitialized();
    }

    public static final class SearchPhoneNumbersResponse extends GeneratedMessageLite implements SearchPhoneNumbersResponseOrBuilder {
        public static final int ITEMS_FIELD_NUMBER = 1;
        public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
        private static final SearchPhoneNumbersResponse DEFAULT_INSTANCE = new SearchPhoneNumbersResponse();
        private static volatile MessageParser PARSER;
        private LivekitModels.TokenPagination nextPageToken_;
        private ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder implements SearchPhoneNumbersResponseOrBuilder {
            public Builder addAllItems(Iterable<? extends PhoneNumber> values) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).addAllItems(values);
                return this;
            }

            public Builder addItems(PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).addItems((PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder clearItems() {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).clearItems();
                return this;
            }

            public Builder clearNextPageToken() {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).clearNextPageToken();
                return this;
            }

            @Override
            public PhoneNumber getItems(int index) {
                return ((SearchPhoneNumbersResponse) this.instance).getItems(index);
            }

            @Override
            public int getItemsCount() {
                return ((SearchPhoneNumbersResponse) this.instance).getItemsCount();
            }

            @Override
            public List<PhoneNumber> getItemsList() {
                return Collections.unmodifiableList(((SearchPhoneNumbersResponse) this.instance).getItemsList());
            }

            @Override
            public LivekitModels.TokenPagination getNextPageToken() {
                return ((SearchPhoneNumbersResponse) this.instance).getNextPageToken();
            }

            @Override
            public boolean hasNextPageToken() {
                return ((SearchPhoneNumbersResponse) this.instance).hasNextPageToken();
            }

            public Builder mergeNextPageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).mergeNextPageToken(value);
                return this;
            }

            public Builder removeItems(int index) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).removeItems(index);
                return this;
            }

            public Builder setItems(int index, PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).setItems(index, (PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder setNextPageToken(LivekitModels.TokenPagination.Builder builderForValue) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).setNextPageToken((LivekitModels.TokenPagination) builderForValue.build());
                return this;
            }

            private Builder() {
                super(SearchPhoneNumbersResponse.DEFAULT_INSTANCE);
            }

            public Builder addItems(int index, PhoneNumber.Builder builderForValue) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).addItems(index, (PhoneNumber) builderForValue.build());
                return this;
            }

            public Builder setItems(int index, PhoneNumber value) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).setItems(index, value);
                return this;
            }

            public Builder setNextPageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).setNextPageToken(value);
                return this;
            }

            public Builder addItems(PhoneNumber value) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).addItems(value);
                return this;
            }

            public Builder addItems(int index, PhoneNumber value) {
                copyOnWrite();
                ((SearchPhoneNumbersResponse) this.instance).addItems(index, value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SearchPhoneNumbersResponse.class, DEFAULT_INSTANCE);
        }

        private SearchPhoneNumbersResponse() {
        }

        private void addAllItems(Iterable<? extends PhoneNumber> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, this.items_);
        }

        private void addItems(PhoneNumber value) {
            value.getClass();
            ensureItemsIsMutable();
            this.items_.add(value);
        }

        private void clearItems() {
            this.items_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearNextPageToken() {
            this.nextPageToken_ = null;
        }

        private void ensureItemsIsMutable() {
            ProtobufList tmp = this.items_;
            if (!tmp.isModifiable()) {
                this.items_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static SearchPhoneNumbersResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeNextPageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            LivekitModels.TokenPagination tokenPagination = this.nextPageToken_;
            if (tokenPagination == null || tokenPagination == LivekitModels.TokenPagination.getDefaultInstance()) {
                this.nextPageToken_ = value;
            } else {
                this.nextPageToken_ = (LivekitModels.TokenPagination) ((LivekitModels.TokenPagination.Builder) LivekitModels.TokenPagination.newBuilder(this.nextPageToken_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SearchPhoneNumbersResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SearchPhoneNumbersResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void removeItems(int index) {
            ensureItemsIsMutable();
            this.items_.remove(index);
        }

        private void setItems(int index, PhoneNumber value) {
            value.getClass();
            ensureItemsIsMutable();
            this.items_.set(index, value);
        }

        private void setNextPageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            this.nextPageToken_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\t", new Object[]{"items_", PhoneNumber.class, "nextPageToken_"});
                case 3:
                    return new SearchPhoneNumbersResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (SearchPhoneNumbersResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public PhoneNumber getItems(int index) {
            return (PhoneNumber) this.items_.get(index);
        }

        @Override
        public int getItemsCount() {
            return this.items_.size();
        }

        @Override
        public List<PhoneNumber> getItemsList() {
            return this.items_;
        }

        public PhoneNumberOrBuilder getItemsOrBuilder(int index) {
            return (PhoneNumberOrBuilder) this.items_.get(index);
        }

        public List<? extends PhoneNumberOrBuilder> getItemsOrBuilderList() {
            return this.items_;
        }

        @Override
        public LivekitModels.TokenPagination getNextPageToken() {
            LivekitModels.TokenPagination tokenPagination = this.nextPageToken_;
            return tokenPagination == null ? LivekitModels.TokenPagination.getDefaultInstance() : tokenPagination;
        }

        @Override
        public boolean hasNextPageToken() {
            return this.nextPageToken_ != null;
        }

        public static Builder newBuilder(SearchPhoneNumbersResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SearchPhoneNumbersResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SearchPhoneNumbersResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SearchPhoneNumbersResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SearchPhoneNumbersResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addItems(int index, PhoneNumber value) {
            value.getClass();
            ensureItemsIsMutable();
            this.items_.add(index, value);
        }

        public static SearchPhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SearchPhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SearchPhoneNumbersResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SearchPhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SearchPhoneNumbersResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SearchPhoneNumbersResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface SearchPhoneNumbersResponseOrBuilder extends ProtoMessageOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        PhoneNumber getItems(int i);

        int getItemsCount();

        List<PhoneNumber> getItemsList();

        LivekitModels.TokenPagination getNextPageToken();

        boolean hasNextPageToken();

        @Override
        boolean isInitialized();
    }

    public static final class SearchPhoneNumbersRequest extends GeneratedMessageLite implements SearchPhoneNumbersRequestOrBuilder {
        public static final int AREA_CODE_FIELD_NUMBER = 2;
        public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
        private static final SearchPhoneNumbersRequest DEFAULT_INSTANCE = new SearchPhoneNumbersRequest();
        public static final int LIMIT_FIELD_NUMBER = 3;
        public static final int PAGE_TOKEN_FIELD_NUMBER = 4;
        private static volatile MessageParser PARSER;
        private int limit_;
        private LivekitModels.TokenPagination pageToken_;
        private String countryCode_ = "";
        private String areaCode_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder implements SearchPhoneNumbersRequestOrBuilder {
            public Builder clearAreaCode() {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).clearAreaCode();
                return this;
            }

            public Builder clearCountryCode() {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).clearCountryCode();
                return this;
            }

            public Builder clearLimit() {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).clearLimit();
                return this;
            }

            public Builder clearPageToken() {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).clearPageToken();
                return this;
            }

            @Override
            public String getAreaCode() {
                return ((SearchPhoneNumbersRequest) this.instance).getAreaCode();
            }

            @Override
            public ByteString getAreaCodeBytes() {
                return ((SearchPhoneNumbersRequest) this.instance).getAreaCodeBytes();
            }

            @Override
            public String getCountryCode() {
                return ((SearchPhoneNumbersRequest) this.instance).getCountryCode();
            }

            @Override
            public ByteString getCountryCodeBytes() {
                return ((SearchPhoneNumbersRequest) this.instance).getCountryCodeBytes();
            }

            @Override
            public int getLimit() {
                return ((SearchPhoneNumbersRequest) this.instance).getLimit();
            }

            @Override
            public LivekitModels.TokenPagination getPageToken() {
                return ((SearchPhoneNumbersRequest) this.instance).getPageToken();
            }

            @Override
            public boolean hasPageToken() {
                return ((SearchPhoneNumbersRequest) this.instance).hasPageToken();
            }

            public Builder mergePageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).mergePageToken(value);
                return this;
            }

            public Builder setAreaCode(String value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setAreaCode(value);
                return this;
            }

            public Builder setAreaCodeBytes(ByteString value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setAreaCodeBytes(value);
                return this;
            }

            public Builder setCountryCode(String value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setCountryCode(value);
                return this;
            }

            public Builder setCountryCodeBytes(ByteString value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setCountryCodeBytes(value);
                return this;
            }

            public Builder setLimit(int value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setLimit(value);
                return this;
            }

            public Builder setPageToken(LivekitModels.TokenPagination.Builder builderForValue) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setPageToken((LivekitModels.TokenPagination) builderForValue.build());
                return this;
            }

            private Builder() {
                super(SearchPhoneNumbersRequest.DEFAULT_INSTANCE);
            }

            public Builder setPageToken(LivekitModels.TokenPagination value) {
                copyOnWrite();
                ((SearchPhoneNumbersRequest) this.instance).setPageToken(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SearchPhoneNumbersRequest.class, DEFAULT_INSTANCE);
        }

        private SearchPhoneNumbersRequest() {
        }

        private void clearAreaCode() {
            this.areaCode_ = getDefaultInstance().getAreaCode();
        }

        private void clearCountryCode() {
            this.countryCode_ = getDefaultInstance().getCountryCode();
        }

        private void clearLimit() {
            this.limit_ = 0;
        }

        private void clearPageToken() {
            this.pageToken_ = null;
        }

        public static SearchPhoneNumbersRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            LivekitModels.TokenPagination tokenPagination = this.pageToken_;
            if (tokenPagination == null || tokenPagination == LivekitModels.TokenPagination.getDefaultInstance()) {
                this.pageToken_ = value;
            } else {
                this.pageToken_ = (LivekitModels.TokenPagination) ((LivekitModels.TokenPagination.Builder) LivekitModels.TokenPagination.newBuilder(this.pageToken_).mergeFrom(value)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SearchPhoneNumbersRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SearchPhoneNumbersRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageParser parser() {
            return (MessageParser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setAreaCode(String value) {
            value.getClass();
            this.areaCode_ = value;
        }

        private void setAreaCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.areaCode_ = value.toStringUtf8();
        }

        private void setCountryCode(String value) {
            value.getClass();
            this.countryCode_ = value;
        }

        private void setCountryCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.countryCode_ = value.toStringUtf8();
        }

        private void setLimit(int value) {
            this.limit_ = value;
        }

        private void setPageToken(LivekitModels.TokenPagination value) {
            value.getClass();
            this.pageToken_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\t", new Object[]{"countryCode_", "areaCode_", "limit_", "pageToken_"});
                case 3:
                    return new SearchPhoneNumbersRequest();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (SearchPhoneNumbersRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    Errors.throwUnsupported();
                    return null;
            }
        }

        @Override
        public String getAreaCode() {
            return this.areaCode_;
        }

        @Override
        public ByteString getAreaCodeBytes() {
            return ByteString.copyFromUtf8(this.areaCode_);
        }

        @Override
        public String getCountryCode() {
            return this.countryCode_;
        }

        @Override
        public ByteString getCountryCodeBytes() {
            return ByteString.copyFromUtf8(this.countryCode_);
        }

        @Override
        public int getLimit() {
            return this.limit_;
        }

        @Override
        public LivekitModels.TokenPagination getPageToken() {
            LivekitModels.TokenPagination tokenPagination = this.pageToken_;
            return tokenPagination == null ? LivekitModels.TokenPagination.getDefaultInstance() : tokenPagination;
        }

        @Override
        public boolean hasPageToken() {
            return this.pageToken_ != null;
        }

        public static Builder newBuilder(SearchPhoneNumbersRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SearchPhoneNumbersRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SearchPhoneNumbersRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SearchPhoneNumbersRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SearchPhoneNumbersRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SearchPhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SearchPhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SearchPhoneNumbersRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SearchPhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SearchPhoneNumbersRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SearchPhoneNumbersRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SearchPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface SearchPhoneNumbersRequestOrBuilder extends ProtoMessageOrBuilder {
        String getAreaCode();

        ByteString getAreaCodeBytes();

        String getCountryCode();

        ByteString getCountryCodeBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        int getLimit();

        LivekitModels.TokenPagination getPageToken();

        boolean hasPageToken();

        @Override
        boolean isInitialized();
    }

    private LivekitPhoneNumber() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}

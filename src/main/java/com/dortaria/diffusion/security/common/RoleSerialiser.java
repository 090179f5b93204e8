/*
 * Encodes a role as its name, global permissions, default topic permissions, per-path topic
 * permissions and included role names, in that order, and reads them back into a RoleImpl. Each
 * permission becomes one byte through an EnumConverter. The three factory methods each pick the
 * converter pair for one protocol version. The converters decide which permission values a version
 * can carry and which have no code or share one.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.client.types.TopicPermission;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Role serialiser.
 */
@Immutable
public final class RoleSerialiser extends AbstractSerialiser<SecurityControl.Role> {

    /**
     * The protocol 16 global permission enum converter.
     */
    public static final EnumConverter<GlobalPermission> PROTOCOL_16_GLOBAL_PERMISSION_CONVERTER =
        new EnumConverter.Builder<>(GlobalPermission.class)
        .bimap(0, GlobalPermission.AUTHENTICATE)
        .bimap(1, GlobalPermission.VIEW_SESSION)
        .bimap(2, GlobalPermission.MODIFY_SESSION)
        .bimap(3, GlobalPermission.REGISTER_HANDLER)
        .bimap(4, GlobalPermission.VIEW_SERVER)
        .bimap(5, GlobalPermission.CONTROL_SERVER)
        .bimap(6, GlobalPermission.VIEW_SECURITY)
        .bimap(7, GlobalPermission.MODIFY_SECURITY)
        .bimap(8, GlobalPermission.UNKNOWN_GLOBAL_PERMISSION)
        .bimap(9, GlobalPermission.READ_TOPIC_VIEWS)
        .bimap(10, GlobalPermission.MODIFY_TOPIC_VIEWS)
        .build();

    /**
     * The protocol 14 topic permission enum converter.
     */
    public static final EnumConverter<TopicPermission> PROTOCOL_14_TOPIC_PERMISSION_CONVERTER =
        new EnumConverter.Builder<>(TopicPermission.class)
        .bimap(0, TopicPermission.READ_TOPIC)
        .bimap(1, TopicPermission.UPDATE_TOPIC)
        .bimap(2, TopicPermission.MODIFY_TOPIC)
        .bimap(3, TopicPermission.SEND_TO_MESSAGE_HANDLER)
        .bimap(4, TopicPermission.SEND_TO_SESSION)
        .bimap(5, TopicPermission.SELECT_TOPIC)
        .bimap(6, TopicPermission.QUERY_OBSOLETE_TIME_SERIES_EVENTS)
        .bimap(7, TopicPermission.EDIT_TIME_SERIES_EVENTS)
        .bimap(8, TopicPermission.EDIT_OWN_TIME_SERIES_EVENTS)
        .bimap(9, TopicPermission.ACQUIRE_LOCK)
        .bimap(10, TopicPermission.UNKNOWN_TOPIC_PERMISSION)
        .build();

    /**
     * Fixed per instance by the factory method that created it, and used for both writing and
     * reading global permissions.
     */
    private final EnumConverter<GlobalPermission> globalPermissionConverter;
    private final EnumConverter<TopicPermission> topicPermissionConverter;

    /**
     * @return the protocol-9 role serialiser
     */
    /* package */ static RoleSerialiser createProtocol9RoleSerialiser() {
        // Global permissions get codes 0 to 7 and topic permissions 0 to 9. The unknown
        // permissions and both topic view permissions are declared unmapped, so they have no byte
        // code in this version.
        return new RoleSerialiser(
            new EnumConverter.Builder<>(GlobalPermission.class)
            .bimap(0, GlobalPermission.AUTHENTICATE)
            .bimap(1, GlobalPermission.VIEW_SESSION)
            .bimap(2, GlobalPermission.MODIFY_SESSION)
            .bimap(3, GlobalPermission.REGISTER_HANDLER)
            .bimap(4, GlobalPermission.VIEW_SERVER)
            .bimap(5, GlobalPermission.CONTROL_SERVER)
            .bimap(6, GlobalPermission.VIEW_SECURITY)
            .bimap(7, GlobalPermission.MODIFY_SECURITY)
            .unmapped(GlobalPermission.UNKNOWN_GLOBAL_PERMISSION)
            .unmapped(GlobalPermission.READ_TOPIC_VIEWS)
            .unmapped(GlobalPermission.MODIFY_TOPIC_VIEWS)
            .build(),
            new EnumConverter.Builder<>(TopicPermission.class)
            .bimap(0, TopicPermission.READ_TOPIC)
            .bimap(1, TopicPermission.UPDATE_TOPIC)
            .bimap(2, TopicPermission.MODIFY_TOPIC)
            .bimap(3, TopicPermission.SEND_TO_MESSAGE_HANDLER)
            .bimap(4, TopicPermission.SEND_TO_SESSION)
            .bimap(5, TopicPermission.SELECT_TOPIC)
            .bimap(6, TopicPermission.QUERY_OBSOLETE_TIME_SERIES_EVENTS)
            .bimap(7, TopicPermission.EDIT_TIME_SERIES_EVENTS)
            .bimap(8, TopicPermission.EDIT_OWN_TIME_SERIES_EVENTS)
            .bimap(9, TopicPermission.ACQUIRE_LOCK)
            .unmapped(TopicPermission.UNKNOWN_TOPIC_PERMISSION)
            .build());
    }

    /**
     * @return the protocol-14 role serialiser
     */
    /* package */ static RoleSerialiser createProtocol14RoleSerialiser() {
        // Code 8 is bound both ways to the unknown global permission and code 10 to the unknown
        // topic permission. The two topic view permissions only map to 8, so a role holding
        // READ_TOPIC_VIEWS is written as 8 and reads back as UNKNOWN_GLOBAL_PERMISSION.
        return new RoleSerialiser(
            new EnumConverter.Builder<>(GlobalPermission.class)
            .bimap(0, GlobalPermission.AUTHENTICATE)
            .bimap(1, GlobalPermission.VIEW_SESSION)
            .bimap(2, GlobalPermission.MODIFY_SESSION)
            .bimap(3, GlobalPermission.REGISTER_HANDLER)
            .bimap(4, GlobalPermission.VIEW_SERVER)
            .bimap(5, GlobalPermission.CONTROL_SERVER)
            .bimap(6, GlobalPermission.VIEW_SECURITY)
            .bimap(7, GlobalPermission.MODIFY_SECURITY)
            .bimap(8, GlobalPermission.UNKNOWN_GLOBAL_PERMISSION)
            .map(GlobalPermission.READ_TOPIC_VIEWS, 8)
            .map(GlobalPermission.MODIFY_TOPIC_VIEWS, 8)
            .build(),
            new EnumConverter.Builder<>(TopicPermission.class)
            .bimap(0, TopicPermission.READ_TOPIC)
            .bimap(1, TopicPermission.UPDATE_TOPIC)
            .bimap(2, TopicPermission.MODIFY_TOPIC)
            .bimap(3, TopicPermission.SEND_TO_MESSAGE_HANDLER)
            .bimap(4, TopicPermission.SEND_TO_SESSION)
            .bimap(5, TopicPermission.SELECT_TOPIC)
            .bimap(6, TopicPermission.QUERY_OBSOLETE_TIME_SERIES_EVENTS)
            .bimap(7, TopicPermission.EDIT_TIME_SERIES_EVENTS)
            .bimap(8, TopicPermission.EDIT_OWN_TIME_SERIES_EVENTS)
            .bimap(9, TopicPermission.ACQUIRE_LOCK)
            .bimap(10, TopicPermission.UNKNOWN_TOPIC_PERMISSION)
            .build());
    }

    /**
     * @return the protocol-16 role serialiser
     */
    /* package */ static RoleSerialiser createProtocol16RoleSerialiser() {
        // The public static converters are used here. Global codes 0 to 10 all map both ways, with
        // 9 and 10 for the topic view permissions and 8 for unknown. Topic permissions share the
        // protocol 14 converter, so their codes match that version.
        return new RoleSerialiser(
            PROTOCOL_16_GLOBAL_PERMISSION_CONVERTER,
            PROTOCOL_14_TOPIC_PERMISSION_CONVERTER);
    }

    /**
     * Private, so every instance comes from one of the three factory methods with a matching
     * converter pair.
     */
    private RoleSerialiser(
        EnumConverter<GlobalPermission> globalPermissionConverter,
        EnumConverter<TopicPermission> topicPermissionConverter) {

        this.globalPermissionConverter = globalPermissionConverter;
        this.topicPermissionConverter = topicPermissionConverter;
    }

    /**
     * The order of these five writes is the wire layout and must match the argument order in
     * readUnchecked.
     */
    @Override
    public void write(OutputStream os, SecurityControl.Role obj) throws IOException {
        EncodedDataCodec.writeString(os, obj.getName());
        writeEnumSet(os, globalPermissionConverter, obj.getGlobalPermissions());
        writeEnumSet(os, topicPermissionConverter, obj.getDefaultTopicPermissions());
        writeTopicPermissions(os, obj.getTopicPermissions());
        writeStrings(os, obj.getIncludedRoles());
    }

    @Override
    protected SecurityControl.Role readUnchecked(InputStream is) throws IOException {
        // Arguments are evaluated left to right, so the stream is consumed in exactly the order
        // write produced it. RoleImpl then wraps the resulting sets and map.
        return new RoleImpl(
            EncodedDataCodec.readString(is),
            readEnumSet(is, globalPermissionConverter),
            readEnumSet(is, topicPermissionConverter),
            readTopicPermissions(is),
            readStrings(is));
    }

    /**
     * Writes each path as a string and its permission set through the topic converter. The lambda
     * uses this instance's converter, which is why this method is not static.
     */
    private void writeTopicPermissions(OutputStream os, Map<String, Set<TopicPermission>> obj) throws IOException {
        writeMap(
            os,
            EncodedDataCodec::writeString,
            (eos, value) -> writeEnumSet(eos, topicPermissionConverter, value),
            obj);
    }

    /**
     * Mirrors writeTopicPermissions, producing a map from path to a set decoded with the same
     * topic converter.
     */
    private Map<String, Set<TopicPermission>> readTopicPermissions(InputStream is) throws IOException {
        return readMap(
            is,
            EncodedDataCodec::readString,
            eis -> readEnumSet(eis, topicPermissionConverter));
    }

    /**
     * Static and generic, so one method writes both global and topic permission sets with
     * whichever converter is passed. Each element becomes a single byte from converter.toByte
     * inside writeCollection's framing.
     */
    private static <T extends Enum<T>> void writeEnumSet(
        OutputStream os,
        EnumConverter<T> converter,
        Set<T> permissions) throws IOException {

        writeCollection(
            os,
            (eos, value) -> EncodedDataCodec.writeByte(eos, converter.toByte(value)),
            permissions);
    }

    /**
     * Decoded values go into a new HashSet, so bytes that decode to the same value are kept once.
     * For example, protocol 14 writes both topic view permissions as 8, and reading gives a single
     * UNKNOWN_GLOBAL_PERMISSION.
     */
    private static <T extends Enum<T>> Set<T> readEnumSet(
        InputStream is,
        EnumConverter<T> converter) throws IOException {

        return readCollection(
            is,
            HashSet::new,
            eis -> converter.fromByte(EncodedDataCodec.readByte(is)));
    }
}

// Stand-in for the Spine runtime (spine-libgdx 3.x API): reads a skeleton from Spine 3.x export JSON with libGDX's
// JsonReader. Read: "skeleton" (width, height); "bones" (name, parent, x, y, rotation, scaleX, scaleY);
// "slots" (name, bone, color, attachment); "skins" {skin: {slot: {attachment: {...}}}} with "region"
// (name/path, x, y, rotation, scaleX, scaleY, width, height, color) and "boundingbox" (vertexCount,
// vertices) attachments, other types skipped; "events" {name: {int, float, string}}; "animations"
// {name: {"bones": {bone: {rotate [time, angle], translate [time, x, y], scale [time, x, y]}},
// "slots": {slot: {attachment [time, name]}}, "events" [time, name, int, float, string]}}. A key's
// "curve": "stepped" holds its value; other curves are taken as linear.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.SerializationException;
import com.esotericsoftware.spine.Animation.AttachmentTimeline;
import com.esotericsoftware.spine.Animation.BoneTimeline;
import com.esotericsoftware.spine.Animation.EventTimeline;
import com.esotericsoftware.spine.Animation.RotateTimeline;
import com.esotericsoftware.spine.Animation.ScaleTimeline;
import com.esotericsoftware.spine.Animation.Timeline;
import com.esotericsoftware.spine.Animation.TranslateTimeline;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class SkeletonJson {
    private final TextureAtlas atlas;
    private float scale = 1;

    /**
     * A null atlas is accepted here and fails only when a region attachment is read; the Spine
     * runtime throws IllegalArgumentException at construction.
     */
    public SkeletonJson(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    /** Scales positions, sizes and vertices as they are read. */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        if (file == null) throw new IllegalArgumentException("file cannot be null.");
        SkeletonData skeletonData = new SkeletonData();
        skeletonData.name = file.nameWithoutExtension();
        JsonValue root;
        try {
            root = new JsonReader().parse(file);
        } catch (Exception ex) {
            throw new SerializationException("Error reading skeleton file: " + file, ex);
        }
        try {
            readSkeleton(root, skeletonData);
        } catch (RuntimeException ex) {
            throw new SerializationException("Error reading skeleton file: " + file, ex);
        }
        return skeletonData;
    }

    private void readSkeleton(JsonValue root, SkeletonData skeletonData) {
        JsonValue skeletonMap = root.get("skeleton");
        if (skeletonMap != null) {
            skeletonData.width = skeletonMap.getFloat("width", 0);
            skeletonData.height = skeletonMap.getFloat("height", 0);
        }

        for (JsonValue boneMap = child(root, "bones"); boneMap != null; boneMap = boneMap.next) {
            BoneData parent = null;
            String parentName = boneMap.getString("parent", null);
            if (parentName != null) {
                parent = skeletonData.findBone(parentName);
                if (parent == null) throw new SerializationException("Parent bone not found: " + parentName);
            }
            BoneData boneData = new BoneData(skeletonData.bones.size, boneMap.getString("name"), parent);
            boneData.x = boneMap.getFloat("x", 0) * scale;
            boneData.y = boneMap.getFloat("y", 0) * scale;
            boneData.rotation = boneMap.getFloat("rotation", 0);
            boneData.scaleX = boneMap.getFloat("scaleX", 1);
            // A bone's length, shear and inheritance settings are not read here, unlike the Spine
            // runtime.
            boneData.scaleY = boneMap.getFloat("scaleY", 1);
            skeletonData.bones.add(boneData);
        }

        for (JsonValue slotMap = child(root, "slots"); slotMap != null; slotMap = slotMap.next) {
            String boneName = slotMap.getString("bone");
            BoneData boneData = skeletonData.findBone(boneName);
            if (boneData == null) throw new SerializationException("Slot bone not found: " + boneName);
            SlotData slotData = new SlotData(skeletonData.slots.size, slotMap.getString("name"), boneData);
            String color = slotMap.getString("color", null);
            if (color != null) slotData.color.set(Color.valueOf(color));
            // A slot's blend mode is not read, so every slot is drawn with normal blending.
            slotData.attachmentName = slotMap.getString("attachment", null);
            skeletonData.slots.add(slotData);
        }

        for (JsonValue skinMap = child(root, "skins"); skinMap != null; skinMap = skinMap.next) {
            Skin skin = new Skin(skinMap.name);
            for (JsonValue slotEntry = skinMap.child; slotEntry != null; slotEntry = slotEntry.next) {
                SlotData slot = skeletonData.findSlot(slotEntry.name);
                if (slot == null) throw new SerializationException("Skin slot not found: " + slotEntry.name);
                for (JsonValue entry = slotEntry.child; entry != null; entry = entry.next) {
                    Attachment attachment = readAttachment(entry, entry.name);
                    if (attachment != null) skin.addAttachment(slot.index, entry.name, attachment);
                }
            }
            skeletonData.skins.add(skin);
            if (skin.name.equals("default")) skeletonData.defaultSkin = skin;
        }

        for (JsonValue eventMap = child(root, "events"); eventMap != null; eventMap = eventMap.next) {
            EventData eventData = new EventData(eventMap.name);
            eventData.intValue = eventMap.getInt("int", 0);
            eventData.floatValue = eventMap.getFloat("float", 0);
            eventData.stringValue = eventMap.getString("string", null);
            skeletonData.events.add(eventData);
        }

        // IK, transform and path constraints in the file are not read here, though the Spine
        // runtime loads them.
        for (JsonValue animationMap = child(root, "animations"); animationMap != null; animationMap = animationMap.next)
            readAnimation(animationMap, animationMap.name, skeletonData);
    }

    private static JsonValue child(JsonValue map, String name) {
        JsonValue value = map.get(name);
        return value == null ? null : value.child;
    }

    private Attachment readAttachment(JsonValue map, String name) {
        String type = map.getString("type", "region");
        if (type.equals("region")) {
            String path = map.getString("path", map.getString("name", name));
            AtlasRegion region = atlas == null ? null : atlas.findRegion(path);
            if (region == null)
                throw new SerializationException("Region not found in atlas: " + path + " (region attachment: " + name + ")");
            RegionAttachment attachment = new RegionAttachment(name);
            attachment.set(region, map.getFloat("x", 0) * scale, map.getFloat("y", 0) * scale, map.getFloat("rotation", 0),
                map.getFloat("scaleX", 1), map.getFloat("scaleY", 1), map.getFloat("width", region.originalWidth) * scale,
                map.getFloat("height", region.originalHeight) * scale);
            String color = map.getString("color", null);
            if (color != null) attachment.getColor().set(Color.valueOf(color));
            return attachment;
        }
        if (type.equals("boundingbox")) {
            float[] vertices = map.require("vertices").asFloatArray();
            int vertexCount = map.getInt("vertexCount", vertices.length / 2);
            if (vertices.length != vertexCount * 2)
                throw new SerializationException("Weighted bounding box vertices are not supported: " + name);
            for (int i = 0; i < vertices.length; i++)
                vertices[i] *= scale;
            BoundingBoxAttachment attachment = new BoundingBoxAttachment(name);
            attachment.setVertices(vertices);
            return attachment;
        }
        // Meshes, paths and other types are not drawn or hit-tested by this stand-in.
        return null;
    }

    private void readAnimation(JsonValue map, String name, SkeletonData skeletonData) {
        Array<Timeline> timelines = new Array<Timeline>();
        float duration = 0;

        for (JsonValue boneMap = child(map, "bones"); boneMap != null; boneMap = boneMap.next) {
            BoneData bone = skeletonData.findBone(boneMap.name);
            if (bone == null) throw new SerializationException("Bone not found: " + boneMap.name);
            for (JsonValue timelineMap = boneMap.child; timelineMap != null; timelineMap = timelineMap.next) {
                if (timelineMap.size == 0) continue;
                String timelineName = timelineMap.name;
                BoneTimeline timeline;
                String key1 = "x", key2 = "y";
                float valueScale = 1, defaultValue = 0;
                // A bone timeline name not handled here is skipped, where the Spine runtime throws
                // on an unknown name.
                if (timelineName.equals("rotate")) {
                    timeline = new RotateTimeline(bone.index, timelineMap.size);
                    key1 = "angle";
                } else if (timelineName.equals("translate")) {
                    timeline = new TranslateTimeline(bone.index, timelineMap.size);
                    valueScale = scale;
                } else if (timelineName.equals("scale")) {
                    timeline = new ScaleTimeline(bone.index, timelineMap.size);
                    defaultValue = 1;
                } else {
                    // Shear and other timelines are not played by this stand-in.
                    continue;
                }
                int frame = 0;
                for (JsonValue valueMap = timelineMap.child; valueMap != null; valueMap = valueMap.next, frame++) {
                    timeline.setFrame(frame, valueMap.getFloat("time", 0), valueMap.getFloat(key1, defaultValue) * valueScale,
                        valueMap.getFloat(key2, defaultValue) * valueScale, isStepped(valueMap));
                }
                timelines.add(timeline);
                duration = Math.max(duration, timeline.lastTime());
            }
        }

        for (JsonValue slotMap = child(map, "slots"); slotMap != null; slotMap = slotMap.next) {
            SlotData slot = skeletonData.findSlot(slotMap.name);
            if (slot == null) throw new SerializationException("Slot not found: " + slotMap.name);
            // Unknown slot timeline names are skipped as well, where the Spine runtime throws on
            // them.
            for (JsonValue timelineMap = slotMap.child; timelineMap != null; timelineMap = timelineMap.next) {
                // Colour timelines are not played by this stand-in.
                if (!timelineMap.name.equals("attachment") || timelineMap.size == 0) continue;
                AttachmentTimeline timeline = new AttachmentTimeline(slot.index, timelineMap.size);
                int frame = 0;
                for (JsonValue valueMap = timelineMap.child; valueMap != null; valueMap = valueMap.next, frame++) {
                    timeline.times[frame] = valueMap.getFloat("time", 0);
                    timeline.names[frame] = valueMap.getString("name", null);
                }
                timelines.add(timeline);
                duration = Math.max(duration, timeline.times[timeline.times.length - 1]);
            }
        }

        JsonValue eventsMap = map.get("events");
        if (eventsMap != null && eventsMap.size > 0) {
            EventTimeline timeline = new EventTimeline(eventsMap.size);
            int frame = 0;
            for (JsonValue eventMap = eventsMap.child; eventMap != null; eventMap = eventMap.next, frame++) {
                String eventName = eventMap.getString("name");
                EventData eventData = skeletonData.findEvent(eventName);
                if (eventData == null) throw new SerializationException("Event not found: " + eventName);
                float time = eventMap.getFloat("time", 0);
                Event event = new Event(time, eventData);
                event.intValue = eventMap.getInt("int", eventData.intValue);
                event.floatValue = eventMap.getFloat("float", eventData.floatValue);
                event.stringValue = eventMap.getString("string", eventData.stringValue);
                timeline.times[frame] = time;
                timeline.keyed[frame] = event;
            }
            timelines.add(timeline);
            duration = Math.max(duration, timeline.times[timeline.times.length - 1]);
        }

        skeletonData.animations.add(new Animation(name, timelines, duration));
    }

    private static boolean isStepped(JsonValue valueMap) {
        JsonValue curve = valueMap.get("curve");
        return curve != null && curve.isString() && "stepped".equals(curve.asString());
    }
}

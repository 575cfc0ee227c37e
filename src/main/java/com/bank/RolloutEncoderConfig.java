/*
 * Registers an encoder that writes a rollout assignment as five named fields. configure must run
 * on a builder before any encoding, and it binds the same encoder instance to both the
 * RolloutAssignment and RolloutEvent classes. The encoder casts each value to RolloutAssignment
 * and adds the rollout id, parameter key, parameter value, variant id and template version to the
 * context in that order, under the names held by its static descriptors.
 */
package com.bank;

import java.io.IOException;

public final class RolloutEncoderConfig implements EncoderConfig {

    public static final RolloutEncoderConfig instance = new RolloutEncoderConfig();

    private RolloutEncoderConfig() {
    }

    @Override
    public void configure(EncoderConfigBuilder<?> encoderConfigBuilder) {
        RolloutAssignmentEncoder rolloutAssignmentEncoder = RolloutAssignmentEncoder.instance;
        encoderConfigBuilder.registerEncoder(RolloutAssignment.class, rolloutAssignmentEncoder);
        encoderConfigBuilder.registerEncoder(RolloutEvent.class, rolloutAssignmentEncoder);
    }

    public static final class RolloutAssignmentEncoder implements ObjectEncoder {

        public static final RolloutAssignmentEncoder instance = new RolloutAssignmentEncoder();

        /**
         * These names label the fields in the encoded output, so renaming one changes what readers
         * of that output see.
         */
        public static final FieldDescriptor rolloutIdDescriptor =
                FieldDescriptor.of("rolloutId");

        public static final FieldDescriptor parameterKeyDescriptor =
                FieldDescriptor.of("parameterKey");

        public static final FieldDescriptor parameterValueDescriptor =
                FieldDescriptor.of("parameterValue");

        public static final FieldDescriptor variantIdDescriptor =
                FieldDescriptor.of("variantId");

        public static final FieldDescriptor templateVersionDescriptor =
                FieldDescriptor.of("templateVersion");

        private RolloutAssignmentEncoder() {
        }

        @Override
        public void encode(Object value, Object encoderContext) throws IOException {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) value;
            // The context arrives as a plain Object and is cast here, so a context of any other
            // type fails with ClassCastException.
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;

            String rolloutId = rolloutAssignment.getRolloutId();
            objectEncoderContext.add(rolloutIdDescriptor, rolloutId);
            objectEncoderContext.add(parameterKeyDescriptor, rolloutAssignment.getParameterKey());
            objectEncoderContext.add(parameterValueDescriptor, rolloutAssignment.getParameterValue());
            objectEncoderContext.add(variantIdDescriptor, rolloutAssignment.getVariantId());
            objectEncoderContext.add(templateVersionDescriptor, rolloutAssignment.getTemplateVersion());
        }
    }
}

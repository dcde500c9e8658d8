// Stand-in for Minecraft's click event.
package net.minecraft;

import java.util.Optional;

public interface class_2558 {
    class_2559 method_10845();

    /**
     * Only two actions here, while Minecraft's click event defines several more.
     */
    enum class_2559 {
        field_21462,
        field_60822
    }

    record class_10606(String comp_3503) implements class_2558 {
        @Override
        public class_2559 method_10845() {
            return class_2559.field_21462;
        }
    }

    record class_11506(class_2960 comp_4378, Optional<class_2520> comp_4379) implements class_2558 {
        @Override
        public class_2559 method_10845() {
            return class_2559.field_60822;
        }
    }
}

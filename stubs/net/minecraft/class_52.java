// Stand-in for the host game's LootTable (class_52), written for this project: one roll of a
// weighted list of plain items, each with a random count.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static final class_52 EMPTY = new class_52(List.of());

    private final List<Entry> entries;

    public class_52(List<Entry> entries) {
        this.entries = entries;
    }

    public List<class_1799> method_51878(class_8567 parameters) {
        List<class_1799> loot = new ArrayList<>();
        int total = entries.stream().mapToInt(Entry::weight).sum();
        if (total == 0) return loot;
        int roll = parameters.getWorld().random.nextInt(total);
        for (Entry entry : entries) {
            roll -= entry.weight();
            if (roll < 0) {
                loot.add(new class_1799(entry.item(), entry.min() + parameters.getWorld().random.nextInt(entry.max() - entry.min() + 1)));
                break;
            }
        }
        return loot;
    }

    public record Entry(class_1792 item, int weight, int min, int max) {
    }
}

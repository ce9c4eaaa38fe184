// Stand-in for the game's entity: a position, a look and the level it stands in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public Level level;
    public Vec3 position;
    public Vec3 look = new Vec3(0, 0, 1);

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public void lookAt(Vec3 target) {
        Vec3 eyes = m_146892_();
        Vec3 toTarget = target.m_82492_(eyes.x(), eyes.y(), eyes.z());
        double length = Math.sqrt(toTarget.x() * toTarget.x() + toTarget.y() * toTarget.y() + toTarget.z() * toTarget.z());
        look = toTarget.m_82490_(1 / length);
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Eyes sit a fixed 1.62 up for every entity here; in the game the height varies by entity and
     * pose.
     */
    public Vec3 m_146892_() {
        return position.m_82549_(new Vec3(0, 1.62, 0));
    }

    public Vec3 m_20154_() {
        return look;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = x - position.x();
        double dy = y - position.y();
        double dz = z - position.z();
        return dx * dx + dy * dy + dz * dz;
    }
}

package wallpaper;

/**
 * Room DAO of the themeCfg table. The database lists it among its DAOs; no code queries it.
 */
@androidx.room.Dao
public interface WallPaperDao {
}

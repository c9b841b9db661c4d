package sm;

import java.util.List;

import sm.asteroidType.AsteroidSize;
import sm.asteroidType.AsteroidType;
import sm.cargo.CargoType;
import sm.fleet.FleetGeneratable;
import sm.location.AsteroidField;
import sm.location.Location;

public interface AsteroidFieldGeneratable extends FleetGeneratable, TargetableWithStarSystem {
    int defaultPiratePortion = 2;
    int valueMultiplierAsteroidField = 5;
    /**
     * Minerals base value per mass times 5. The average is 10 times that, so 50 times the minerals
     * base.
     */
    float baseAsteroidMineralValuePerMass = CargoType.MINERALS.getBaseValuePerMass() * AsteroidFieldGeneratable.valueMultiplierAsteroidField;
    float averageAsteroidMineralValuePerMass = baseAsteroidMineralValuePerMass * 10;
    int miningSalvagePerHour = 60;
    int miningRate = 6;
    int miningSalvageValuePerHour = 1;
    double asteroidLevelPower = 1.5;

    /**
     * @return the value per mass on the same scale as the mineral value
     */
    float getMineralsValuePerMass();
    /**
     * @return the locale
     */
    public Location getLocale();

    /**
     * @return the primary location in the case where there are multiple asteroidfields in the system
     */
    public AsteroidField getPrimaryLocation();
    /**
     * @param primaryLocation the primary location
     */
    public void setPrimaryLocation(AsteroidField primaryLocation);
    /**
     * @return true is this is the primary location in the case where there are multiple asteroidfields in the system
     */
    public boolean isPrimaryLocation();

    public List<? extends AsteroidField> getRelatedLocations();
    
    public void addRelatedLocation(AsteroidField relatedLocation);

    boolean isCurrentLevel(int level);
    
    /**
     * @return the specialMinLvl
     */
    public int getSpecialMinLvl();

    /**
     * @return the specialFrequency
     */
    public int getSpecialFrequency();
    public int getPirateLevelFrequency();
    public void setPirateLevelFrequency(int pirateLevelFrequency);
        
    public int getPiratePortion();
    public void setPiratePortion(int piratePortion);

    public int getPirateMinLvl();
    public void setPirateMinLvl(int pirateMinLvl);

    public int getPirateLevel(int level);
    
    /** 
     * Calculate asteroid difficulty as the miniscule total scaled by the type difficulty
     */
    public static int calcDifficulty(AsteroidSize size, AsteroidType type) {
        // Example: 20 miniscules with a type difficulty of 3 gives 60.
        return calcMiniscules(size, type) * type.getDifficulty();
    }
    
    /** 
     * Sum the size difficulties over successive splits, from the given size down to the smallest
     */
    public static int calcMiniscules(AsteroidSize size, AsteroidType type) {
        int diff = 0;
        int sizeIndex = size.ordinal();
        int count = 1;
        while (sizeIndex >= 0) {
            diff += count * AsteroidSize.values()[sizeIndex].getDifficulty();
            sizeIndex--;
            count *= type.getSplit();
        }
        return diff;
    }
}

// Stand-in for the game server (not part of the game): the world it starts with.
package sm.processing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sm.Orbit;
import sm.Orbitable;
import sm.Point;
import sm.fleet.Fleet;
import sm.location.AsteroidField;
import sm.location.GasGiant;
import sm.location.Location;
import sm.location.Planet;
import sm.location.PlanetBarren;
import sm.location.PlanetDesert;
import sm.location.PlanetOcean;
import sm.location.PlanetTerran;
import sm.location.Star;
import sm.location.StarOrange;
import sm.location.StarYellow;
import sm.player.Player;
import sm.player.PlayerMessage;
import sm.player.PlayerReport;
import sm.refdata.House;
import sm.starsystem.StarSystemFull;

/**
 * Stand-in for the game server: builds the seed world. Star system 1 with a yellow star (location
 * 1), planets 2 to 6 and an asteroid field (7); planet 2 is the FEDERATION base, 3 the EMPIRE
 * base, 6 the NEUTRAL base. Star system 2, with nobody in it, has an orange star (8) and a planet
 * (9). Players "test" (id 100, FEDERATION), "rival" (id 101, EMPIRE) and "neutral" (id 3,
 * NEUTRAL's main player), password = name.
 */
final class Seed {

	private Seed() {
	}

	/** Needs ReferenceData.initialize() first. */
	static World build() throws Exception {
		World world = new World();

		StarSystemFull system = addSystem(world, 1, "Centauri", new Point(0, 0), new StarYellow(), 1);
		system.setPopulated(true);
		addPlanet(system, new PlanetTerran(), 2, "Terra Nova", 20000, 1200);
		addPlanet(system, new PlanetOcean(), 3, "Thalassa", 32000, 1000);
		addPlanet(system, new PlanetDesert(), 4, "Dune", 45000, 800);
		addPlanet(system, new GasGiant(), 5, "Jove", 60000, 1800);
		addPlanet(system, new PlanetBarren(), 6, "Cinder", 75000, 600);
		// A field of one level: it is its own primary field and its only related field.
		AsteroidField field = new AsteroidField();
		addPlanet(system, field, 7, "Centauri Belt", 52000, 0);
		field.setPrimaryLocation(field);
		field.addRelatedLocation(field);

		StarSystemFull other = addSystem(world, 2, "Sirius", new Point(300000, 100000), new StarOrange(), 8);
		addPlanet(other, new PlanetDesert(), 9, "Sirius Minor", 30000, 900);

		Player test = newPlayer(100, "test");
		world.startPlayer(test, House.FEDERATION, 3);
		test.setScore(12000);
		// 200 command points let test buy one design (Player.getBuyDesignQty).
		test.setCommandPoints(200);
		Player rival = newPlayer(101, "rival");
		world.startPlayer(rival, House.EMPIRE, 2);
		rival.setScore(9000);
		rival.getDesigns().get(0).setForSale(true);

		new PlayerMessage(rival, test, "Welcome", "Welcome to Centauri, neighbour.");
		new PlayerReport(test, "Your colony on Terra Nova is ready.");
		world.descriptions.put(rival.getId(), "Admiral of the Empire.");

		// test's home fleet has just found Jove, which test has yet to acknowledge.
		test.getPlayerLocation(world.location(5)).setAcknowledge(test.getFleets().keySet().iterator().next());

		List<Fleet> fleets = new ArrayList<>(test.getFleets().values());
		fleets.addAll(rival.getFleets().values());
		BattleProcessor.record(world, "Skirmish at Thalassa", fleets, Arrays.asList(test, rival));

		// House NEUTRAL's main player (id 3): its Fleet menu shows the fleets generated for a
		// location, not fleets of its own, so it keeps none.
		Player neutral = newPlayer(House.NEUTRAL.getId(), "neutral");
		world.startPlayer(neutral, House.NEUTRAL, 0);
		neutral.getFleets().clear();
		return world;
	}

	private static StarSystemFull addSystem(World world, int id, String name, Point point, Star star, long starId) {
		StarSystemFull system = new StarSystemFull(id);
		system.setName(name);
		system.setPoint(point);
		system.setActive(true);
		star.setId(starId);
		star.setName(name);
		star.setSize(200);
		star.setStarSystem(system);
		system.setStar(star);
		system.addLocation(star);
		world.systems.put(id, system);
		return system;
	}

	private static Player newPlayer(long id, String name) {
		Player player = new Player(id);
		player.setName(name);
		player.setPassword(name.toCharArray());
		player.setEmail(name + "@localhost");
		player.setVerified(true);
		player.setShowTutorial(false);
		player.setXpTotal(100000);
		return player;
	}

	private static void addPlanet(StarSystemFull system, Location location, long id, String name,
			long radius, int size) {
		location.setId(id);
		location.setName(name);
		location.setStarSystem(system);
		Orbit orbit = ((Orbitable) location).getOrbit();
		orbit.setCentre(system.getStar());
		orbit.setRadius(radius);
		orbit.setAngle(id);
		orbit.setRadiusPerTurn(0.001);
		if (location instanceof Planet) {
			((Planet) location).setSize(size);
		} else if (location instanceof GasGiant) {
			((GasGiant) location).setSize(size);
		}
		system.addLocation(location);
	}
}

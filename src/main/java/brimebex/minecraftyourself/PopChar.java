/*
 * Maps a character number read from MainActivity to a display name and a category, and stores them
 * in two public static fields that other code reads. findName and findCategory both read
 * MainActivity.nextpopnumber and do not depend on each other, so they can run in either order, but
 * both must run after that number is set. findSpecialName reads MainActivity.nextspecialnumber, a
 * separate numbering, and writes only the name. Nothing is returned: each call overwrites the
 * shared fields, so the last call wins. A number outside a method's table leaves the name as it
 * was.
 */
package brimebex.minecraftyourself;

import com.velririx.skineditor.MainActivity;

/**
 * Every member is static, so an instance holds no state of its own and all readers share the one
 * pair of fields.
 */
public class PopChar
{
    /**
     * Written only by findCategory. It holds one of ten fixed strings, from "Animals" to "3D",
     * or is empty for numbers above 120.
     */
    public static String character_category;
    /**
     * Both findName and findSpecialName write this field, so it holds the result of whichever ran
     * last. A number that neither table knows leaves it untouched; for example, nextpopnumber 152
     * keeps the previous name.
     */
    public static String character_name;
    
    static {
        // Both seeds equal what findName and findCategory produce for nextpopnumber 1, so the pair
        // agrees even before either method has run.
        PopChar.character_name = "Frog";
        PopChar.character_category = "Animals";
    }
    
    /**
     * The methods are all static and need no object, so constructing one changes nothing.
     */
    public PopChar() {
        super();
    }
    
    /**
     * Sets character_category from MainActivity.nextpopnumber using eleven ranges with inclusive
     * upper bounds. The ranges meet end to end without overlap, so every int value, including zero
     * and negatives, triggers exactly one assignment and the field is always overwritten. findName
     * differs here: it leaves its field alone for unknown numbers.
     */
    public static void findCategory() {
        // There is no lower bound, so 0 or a negative number also lands here as "Animals".
        // findName has no name for those numbers and keeps the old one, so the name and the
        // category can disagree.
        if (MainActivity.nextpopnumber <= 2) {
            PopChar.character_category = "Animals";
        }
        // Each range tests strictly greater than its lower bound and at most its upper bound, so a
        // boundary number belongs to the lower range. For example, 28 is Cartoons (Velma in
        // findName) and 29 is Comic (Bane).
        if (MainActivity.nextpopnumber > 2 && MainActivity.nextpopnumber <= 28) {
            PopChar.character_category = "Cartoons";
        }
        if (MainActivity.nextpopnumber > 28 && MainActivity.nextpopnumber <= 42) {
            PopChar.character_category = "Comic";
        }
        // This short range holds five numbers, 43 to 47, which match the five names Foxy through
        // Toy Chica in findName.
        if (MainActivity.nextpopnumber > 42 && MainActivity.nextpopnumber <= 47) {
            PopChar.character_category = "FNaF";
        }
        // This range covers ten numbers. 57, "Upside Down" in findName, is the last "Funny" one,
        // and 58 moves on to "Movies".
        if (MainActivity.nextpopnumber > 47 && MainActivity.nextpopnumber <= 57) {
            PopChar.character_category = "Funny";
        }
        if (MainActivity.nextpopnumber > 57 && MainActivity.nextpopnumber <= 73) {
            PopChar.character_category = "Movies";
        }
        // 74 to 80 holds seven numbers, and each of them has a name in findName, from Bob Marley
        // to Tupac Shakur.
        if (MainActivity.nextpopnumber > 73 && MainActivity.nextpopnumber <= 80) {
            PopChar.character_category = "People";
        }
        if (MainActivity.nextpopnumber > 80 && MainActivity.nextpopnumber <= 100) {
            PopChar.character_category = "Scary";
        }
        // 101 to 111 gives eleven numbers, Boba Fett to Yoda in findName.
        if (MainActivity.nextpopnumber > 100 && MainActivity.nextpopnumber <= 111) {
            PopChar.character_category = "Star Wars";
        }
        // The last named range ends at 120. Numbers 121 to 151 have names in findName but no
        // category, so they get an empty one instead of the category of an earlier number.
        if (MainActivity.nextpopnumber > 111 && MainActivity.nextpopnumber <= 120) {
            PopChar.character_category = "3D";
        }
        if (MainActivity.nextpopnumber > 120) {
            PopChar.character_category = "";
        }
    }
    
    /**
     * Sets character_name from MainActivity.nextpopnumber with one equality test per number from 1
     * to 151. The tests are separate ifs rather than else-ifs, but because the numbers are
     * distinct at most one matches, even though all 151 are evaluated on every call. A number
     * outside 1..151 matches none and leaves the previous name, which may have come from an
     * earlier findName or findSpecialName call.
     */
    public static void findName() {
        // Numbers 1 and 2 form the "Animals" range in findCategory.
        if (MainActivity.nextpopnumber == 1) {
            PopChar.character_name = "Frog";
        }
        if (MainActivity.nextpopnumber == 2) {
            PopChar.character_name = "Tiger";
        }
        // 3 starts the "Cartoons" range, which runs to Velma at 28 and, at 26 numbers, is the
        // longest range.
        if (MainActivity.nextpopnumber == 3) {
            PopChar.character_name = "Aang";
        }
        if (MainActivity.nextpopnumber == 4) {
            PopChar.character_name = "Bender";
        }
        if (MainActivity.nextpopnumber == 5) {
            PopChar.character_name = "Cookie Monster";
        }
        if (MainActivity.nextpopnumber == 6) {
            PopChar.character_name = "Daffy Duck";
        }
        if (MainActivity.nextpopnumber == 7) {
            PopChar.character_name = "Dexter";
        }
        if (MainActivity.nextpopnumber == 8) {
            PopChar.character_name = "DomoGirl";
        }
        if (MainActivity.nextpopnumber == 9) {
            PopChar.character_name = "Donald Duck";
        }
        if (MainActivity.nextpopnumber == 10) {
            PopChar.character_name = "Elmo";
        }
        if (MainActivity.nextpopnumber == 11) {
            PopChar.character_name = "Finn";
        }
        if (MainActivity.nextpopnumber == 12) {
            PopChar.character_name = "Fry";
        }
        if (MainActivity.nextpopnumber == 13) {
            PopChar.character_name = "Goofy";
        }
        if (MainActivity.nextpopnumber == 14) {
            PopChar.character_name = "Ice King";
        }
        if (MainActivity.nextpopnumber == 15) {
            PopChar.character_name = "Kenny";
        }
        if (MainActivity.nextpopnumber == 16) {
            PopChar.character_name = "Kyle";
        }
        if (MainActivity.nextpopnumber == 17) {
            PopChar.character_name = "Michaelangelo";
        }
        if (MainActivity.nextpopnumber == 18) {
            PopChar.character_name = "Mickey Mouse";
        }
        if (MainActivity.nextpopnumber == 19) {
            PopChar.character_name = "Minnie Mouse";
        }
        if (MainActivity.nextpopnumber == 20) {
            PopChar.character_name = "Patrick";
        }
        if (MainActivity.nextpopnumber == 21) {
            PopChar.character_name = "Pikachu";
        }
        if (MainActivity.nextpopnumber == 22) {
            PopChar.character_name = "Pluto";
        }
        if (MainActivity.nextpopnumber == 23) {
            PopChar.character_name = "Sandy";
        }
        if (MainActivity.nextpopnumber == 24) {
            PopChar.character_name = "Scooby Doo";
        }
        if (MainActivity.nextpopnumber == 25) {
            PopChar.character_name = "Spongebob";
        }
        if (MainActivity.nextpopnumber == 26) {
            PopChar.character_name = "Stitch";
        }
        if (MainActivity.nextpopnumber == 27) {
            PopChar.character_name = "Taz";
        }
        if (MainActivity.nextpopnumber == 28) {
            PopChar.character_name = "Velma";
        }
        // 29 to 42 is the "Comic" range in findCategory. findSpecialName reuses twelve of these
        // characters under its numbers 1 to 12.
        if (MainActivity.nextpopnumber == 29) {
            PopChar.character_name = "Bane";
        }
        if (MainActivity.nextpopnumber == 30) {
            PopChar.character_name = "Batman";
        }
        if (MainActivity.nextpopnumber == 31) {
            PopChar.character_name = "Black Widow";
        }
        if (MainActivity.nextpopnumber == 32) {
            PopChar.character_name = "Captain America";
        }
        if (MainActivity.nextpopnumber == 33) {
            PopChar.character_name = "DeadPool";
        }
        if (MainActivity.nextpopnumber == 34) {
            PopChar.character_name = "Groot";
        }
        if (MainActivity.nextpopnumber == 35) {
            PopChar.character_name = "Hawkeye";
        }
        if (MainActivity.nextpopnumber == 36) {
            PopChar.character_name = "Iron Man";
        }
        if (MainActivity.nextpopnumber == 37) {
            PopChar.character_name = "Joker";
        }
        if (MainActivity.nextpopnumber == 38) {
            PopChar.character_name = "StarLord";
        }
        if (MainActivity.nextpopnumber == 39) {
            PopChar.character_name = "Super Man";
        }
        if (MainActivity.nextpopnumber == 40) {
            PopChar.character_name = "The Flash";
        }
        if (MainActivity.nextpopnumber == 41) {
            PopChar.character_name = "Thor";
        }
        if (MainActivity.nextpopnumber == 42) {
            PopChar.character_name = "Wolverine";
        }
        // 43 starts the "FNaF" range, only five numbers long.
        if (MainActivity.nextpopnumber == 43) {
            PopChar.character_name = "Foxy";
        }
        if (MainActivity.nextpopnumber == 44) {
            PopChar.character_name = "Freddy Faz Bear";
        }
        if (MainActivity.nextpopnumber == 45) {
            PopChar.character_name = "Spring Trap";
        }
        if (MainActivity.nextpopnumber == 46) {
            PopChar.character_name = "Toy Bonnie";
        }
        if (MainActivity.nextpopnumber == 47) {
            PopChar.character_name = "Toy Chica";
        }
        // 48 to 57 is the "Funny" range.
        if (MainActivity.nextpopnumber == 48) {
            PopChar.character_name = "Cool Melon";
        }
        if (MainActivity.nextpopnumber == 49) {
            PopChar.character_name = "Doge";
        }
        if (MainActivity.nextpopnumber == 50) {
            PopChar.character_name = "Doodle";
        }
        if (MainActivity.nextpopnumber == 51) {
            PopChar.character_name = "Lazor";
        }
        if (MainActivity.nextpopnumber == 52) {
            PopChar.character_name = "Nyan Cat";
        }
        if (MainActivity.nextpopnumber == 53) {
            PopChar.character_name = "Overworld";
        }
        if (MainActivity.nextpopnumber == 54) {
            PopChar.character_name = "Rubiks Cube";
        }
        if (MainActivity.nextpopnumber == 55) {
            PopChar.character_name = "Spider Pig";
        }
        if (MainActivity.nextpopnumber == 56) {
            PopChar.character_name = "Troll Face";
        }
        if (MainActivity.nextpopnumber == 57) {
            PopChar.character_name = "Upside Down";
        }
        // 58 to 73 is the "Movies" range. 72 and 73 share a base name and are told apart only by
        // the " 2" suffix.
        if (MainActivity.nextpopnumber == 58) {
            PopChar.character_name = "Borat";
        }
        if (MainActivity.nextpopnumber == 59) {
            PopChar.character_name = "BumbleBee";
        }
        if (MainActivity.nextpopnumber == 60) {
            PopChar.character_name = "Davy Jones";
        }
        if (MainActivity.nextpopnumber == 61) {
            PopChar.character_name = "Don Corleone";
        }
        if (MainActivity.nextpopnumber == 62) {
            PopChar.character_name = "Gandalf";
        }
        if (MainActivity.nextpopnumber == 63) {
            PopChar.character_name = "Harry Potter";
        }
        if (MainActivity.nextpopnumber == 64) {
            PopChar.character_name = "Indiana Jones";
        }
        if (MainActivity.nextpopnumber == 65) {
            PopChar.character_name = "Jake Sulley";
        }
        if (MainActivity.nextpopnumber == 66) {
            PopChar.character_name = "Jules Winnfield";
        }
        if (MainActivity.nextpopnumber == 67) {
            PopChar.character_name = "Leonidas";
        }
        if (MainActivity.nextpopnumber == 68) {
            PopChar.character_name = "Oompa Loompa";
        }
        if (MainActivity.nextpopnumber == 69) {
            PopChar.character_name = "Robocop";
        }
        if (MainActivity.nextpopnumber == 70) {
            PopChar.character_name = "Rocky";
        }
        if (MainActivity.nextpopnumber == 71) {
            PopChar.character_name = "Terminator";
        }
        if (MainActivity.nextpopnumber == 72) {
            PopChar.character_name = "Tron";
        }
        if (MainActivity.nextpopnumber == 73) {
            PopChar.character_name = "Tron 2";
        }
        if (MainActivity.nextpopnumber == 74) {
            PopChar.character_name = "Bob Marley";
        }
        if (MainActivity.nextpopnumber == 75) {
            PopChar.character_name = "Chuck Norris";
        }
        if (MainActivity.nextpopnumber == 76) {
            PopChar.character_name = "Daft Punk";
        }
        // "Daft Punk" and "Daft Punk 2" at 76 and 77 follow the same suffix pattern as 72 and 73,
        // so code that matches names must compare the whole string.
        if (MainActivity.nextpopnumber == 77) {
            PopChar.character_name = "Daft Punk 2";
        }
        if (MainActivity.nextpopnumber == 78) {
            PopChar.character_name = "Justin Bieber";
        }
        if (MainActivity.nextpopnumber == 79) {
            PopChar.character_name = "Psy";
        }
        if (MainActivity.nextpopnumber == 80) {
            PopChar.character_name = "Tupac Shakur";
        }
        // 81 to 100 is the "Scary" range, twenty numbers and the second longest after Cartoons.
        if (MainActivity.nextpopnumber == 81) {
            PopChar.character_name = "Clownboy";
        }
        if (MainActivity.nextpopnumber == 82) {
            PopChar.character_name = "Crypt";
        }
        if (MainActivity.nextpopnumber == 83) {
            PopChar.character_name = "Dallas";
        }
        if (MainActivity.nextpopnumber == 84) {
            PopChar.character_name = "Demon Ghast";
        }
        if (MainActivity.nextpopnumber == 85) {
            PopChar.character_name = "Demon Jester";
        }
        if (MainActivity.nextpopnumber == 86) {
            PopChar.character_name = "Disciple";
        }
        if (MainActivity.nextpopnumber == 87) {
            PopChar.character_name = "Eyeball";
        }
        if (MainActivity.nextpopnumber == 88) {
            PopChar.character_name = "Firemonster";
        }
        if (MainActivity.nextpopnumber == 89) {
            PopChar.character_name = "Freddy Krueger";
        }
        if (MainActivity.nextpopnumber == 90) {
            PopChar.character_name = "Ghost Face";
        }
        if (MainActivity.nextpopnumber == 91) {
            PopChar.character_name = "Glowing Skeleton";
        }
        if (MainActivity.nextpopnumber == 92) {
            PopChar.character_name = "Hoxton";
        }
        if (MainActivity.nextpopnumber == 93) {
            PopChar.character_name = "Kalzardeth";
        }
        if (MainActivity.nextpopnumber == 94) {
            PopChar.character_name = "Mordecai";
        }
        if (MainActivity.nextpopnumber == 95) {
            PopChar.character_name = "Psycho";
        }
        if (MainActivity.nextpopnumber == 96) {
            PopChar.character_name = "Saw Clown";
        }
        if (MainActivity.nextpopnumber == 97) {
            PopChar.character_name = "Slenderman";
        }
        if (MainActivity.nextpopnumber == 98) {
            PopChar.character_name = "The Scourge";
        }
        if (MainActivity.nextpopnumber == 99) {
            PopChar.character_name = "The Watcher";
        }
        if (MainActivity.nextpopnumber == 100) {
            PopChar.character_name = "Wave Monster";
        }
        // 101 begins "Star Wars".
        if (MainActivity.nextpopnumber == 101) {
            PopChar.character_name = "Boba Fett";
        }
        if (MainActivity.nextpopnumber == 102) {
            PopChar.character_name = "Chewbacca";
        }
        if (MainActivity.nextpopnumber == 103) {
            PopChar.character_name = "Darth Maul";
        }
        if (MainActivity.nextpopnumber == 104) {
            PopChar.character_name = "Darth Vader";
        }
        if (MainActivity.nextpopnumber == 105) {
            PopChar.character_name = "Hans Solo";
        }
        if (MainActivity.nextpopnumber == 106) {
            PopChar.character_name = "Jabba the Hutt";
        }
        if (MainActivity.nextpopnumber == 107) {
            PopChar.character_name = "Luke Skywalker";
        }
        if (MainActivity.nextpopnumber == 108) {
            PopChar.character_name = "Princess Leia";
        }
        if (MainActivity.nextpopnumber == 109) {
            PopChar.character_name = "Rebel Pilot";
        }
        if (MainActivity.nextpopnumber == 110) {
            PopChar.character_name = "Storm Trooper";
        }
        if (MainActivity.nextpopnumber == 111) {
            PopChar.character_name = "Yoda";
        }
        // 112 to 120 is "3D", the last range that findCategory names.
        if (MainActivity.nextpopnumber == 112) {
            PopChar.character_name = "Buzz Lightyear";
        }
        if (MainActivity.nextpopnumber == 113) {
            PopChar.character_name = "Cheshire Cat";
        }
        if (MainActivity.nextpopnumber == 114) {
            PopChar.character_name = "Elsa";
        }
        if (MainActivity.nextpopnumber == 115) {
            PopChar.character_name = "Mike";
        }
        if (MainActivity.nextpopnumber == 116) {
            PopChar.character_name = "Minion";
        }
        if (MainActivity.nextpopnumber == 117) {
            PopChar.character_name = "Mr. Incredible";
        }
        if (MainActivity.nextpopnumber == 118) {
            PopChar.character_name = "Sully";
        }
        if (MainActivity.nextpopnumber == 119) {
            PopChar.character_name = "Woody";
        }
        if (MainActivity.nextpopnumber == 120) {
            PopChar.character_name = "Wreck it Ralph";
        }
        // From here to 151 there is no named range in findCategory, which gives these numbers an
        // empty category.
        if (MainActivity.nextpopnumber == 121) {
            PopChar.character_name = "Bill Nye";
        }
        if (MainActivity.nextpopnumber == 122) {
            PopChar.character_name = "Carol";
        }
        if (MainActivity.nextpopnumber == 123) {
            PopChar.character_name = "Daryl Dixon";
        }
        if (MainActivity.nextpopnumber == 124) {
            PopChar.character_name = "Doctor Who";
        }
        if (MainActivity.nextpopnumber == 125) {
            PopChar.character_name = "Mythbusters";
        }
        if (MainActivity.nextpopnumber == 126) {
            PopChar.character_name = "Mythbusters 2";
        }
        if (MainActivity.nextpopnumber == 127) {
            PopChar.character_name = "Rick Grimes";
        }
        if (MainActivity.nextpopnumber == 128) {
            PopChar.character_name = "Sheldon Cooper";
        }
        // 129 to 151 includes names that findSpecialName also produces under its own numbers, such
        // as Bowser, Kratos and Mario at special 20 to 29 and Donkey Kong, Mega Man and Sven at
        // 32, 34 and 35.
        if (MainActivity.nextpopnumber == 129) {
            PopChar.character_name = "Bowser";
        }
        if (MainActivity.nextpopnumber == 130) {
            PopChar.character_name = "Companion Droid";
        }
        if (MainActivity.nextpopnumber == 131) {
            PopChar.character_name = "Crash Bandicoot";
        }
        if (MainActivity.nextpopnumber == 132) {
            PopChar.character_name = "Donkey Kong";
        }
        if (MainActivity.nextpopnumber == 133) {
            PopChar.character_name = "Duke Nukem";
        }
        if (MainActivity.nextpopnumber == 134) {
            PopChar.character_name = "Eva Armour";
        }
        if (MainActivity.nextpopnumber == 135) {
            PopChar.character_name = "Glados";
        }
        if (MainActivity.nextpopnumber == 136) {
            PopChar.character_name = "Gordon Freeman";
        }
        if (MainActivity.nextpopnumber == 137) {
            PopChar.character_name = "Kratos";
        }
        if (MainActivity.nextpopnumber == 138) {
            PopChar.character_name = "Lara Croft";
        }
        if (MainActivity.nextpopnumber == 139) {
            PopChar.character_name = "Link";
        }
        if (MainActivity.nextpopnumber == 140) {
            PopChar.character_name = "Luigi";
        }
        if (MainActivity.nextpopnumber == 141) {
            PopChar.character_name = "Mario";
        }
        if (MainActivity.nextpopnumber == 142) {
            PopChar.character_name = "Master Chief";
        }
        if (MainActivity.nextpopnumber == 143) {
            PopChar.character_name = "Mega Man";
        }
        if (MainActivity.nextpopnumber == 144) {
            PopChar.character_name = "Niko Belic";
        }
        if (MainActivity.nextpopnumber == 145) {
            PopChar.character_name = "Sam and Max";
        }
        if (MainActivity.nextpopnumber == 146) {
            PopChar.character_name = "Scorpion";
        }
        if (MainActivity.nextpopnumber == 147) {
            PopChar.character_name = "Solid Snake";
        }
        if (MainActivity.nextpopnumber == 148) {
            PopChar.character_name = "Sonic";
        }
        if (MainActivity.nextpopnumber == 149) {
            PopChar.character_name = "SubZero";
        }
        if (MainActivity.nextpopnumber == 150) {
            PopChar.character_name = "Sven";
        }
        if (MainActivity.nextpopnumber == 151) {
            // 151 is the highest number this method knows, so 152 and above fall through every
            // test.
            PopChar.character_name = "Gangster";
        }
    }
    
    /**
     * Sets character_name from MainActivity.nextspecialnumber, a numbering of its own from 1 to 83
     * that does not line up with findName's. For example, special 1 gives "Iron Man", which is 36
     * in findName, and special 30 gives "Frog", which is 1 there. It writes no category, so
     * character_category keeps whatever findCategory last stored. Numbers outside 1..83 leave the
     * name unchanged.
     */
    public static void findSpecialName() {
        // 1 to 12 hold the same characters as findName 29 to 42, in a different order and without
        // Black Widow or Hawkeye.
        if (MainActivity.nextspecialnumber == 1) {
            PopChar.character_name = "Iron Man";
        }
        if (MainActivity.nextspecialnumber == 2) {
            PopChar.character_name = "Captain America";
        }
        if (MainActivity.nextspecialnumber == 3) {
            PopChar.character_name = "Batman";
        }
        if (MainActivity.nextspecialnumber == 4) {
            PopChar.character_name = "Bane";
        }
        if (MainActivity.nextspecialnumber == 5) {
            PopChar.character_name = "DeadPool";
        }
        if (MainActivity.nextspecialnumber == 6) {
            PopChar.character_name = "Groot";
        }
        if (MainActivity.nextspecialnumber == 7) {
            PopChar.character_name = "Joker";
        }
        if (MainActivity.nextspecialnumber == 8) {
            PopChar.character_name = "StarLord";
        }
        // This is spelled "SuperMan" here but "Super Man" in findName, so the two methods give
        // different strings for this character.
        if (MainActivity.nextspecialnumber == 9) {
            PopChar.character_name = "SuperMan";
        }
        if (MainActivity.nextspecialnumber == 10) {
            PopChar.character_name = "The Flash";
        }
        if (MainActivity.nextspecialnumber == 11) {
            PopChar.character_name = "Thor";
        }
        if (MainActivity.nextspecialnumber == 12) {
            PopChar.character_name = "Wolverine";
        }
        // 13 to 19 come from findName's 112 to 120 range, without Elsa and Wreck it Ralph.
        if (MainActivity.nextspecialnumber == 13) {
            PopChar.character_name = "Buzz Lightyear";
        }
        if (MainActivity.nextspecialnumber == 14) {
            PopChar.character_name = "Cheshire Cat";
        }
        if (MainActivity.nextspecialnumber == 15) {
            PopChar.character_name = "Mike";
        }
        if (MainActivity.nextspecialnumber == 16) {
            PopChar.character_name = "Minion";
        }
        // "Mr Incredible" has no period here, unlike "Mr. Incredible" at findName 117.
        if (MainActivity.nextspecialnumber == 17) {
            PopChar.character_name = "Mr Incredible";
        }
        if (MainActivity.nextspecialnumber == 18) {
            PopChar.character_name = "Sully";
        }
        if (MainActivity.nextspecialnumber == 19) {
            PopChar.character_name = "Woody";
        }
        // 20 to 29 are names that findName places between 129 and 142, numbers to which
        // findCategory gives an empty category.
        if (MainActivity.nextspecialnumber == 20) {
            PopChar.character_name = "Bowser";
        }
        if (MainActivity.nextspecialnumber == 21) {
            PopChar.character_name = "Kratos";
        }
        if (MainActivity.nextspecialnumber == 22) {
            PopChar.character_name = "Link";
        }
        if (MainActivity.nextspecialnumber == 23) {
            PopChar.character_name = "Luigi";
        }
        if (MainActivity.nextspecialnumber == 24) {
            PopChar.character_name = "Mario";
        }
        if (MainActivity.nextspecialnumber == 25) {
            PopChar.character_name = "Master Chief";
        }
        // The name is shortened to "Gordon" here, while findName 136 spells out "Gordon Freeman".
        if (MainActivity.nextspecialnumber == 26) {
            PopChar.character_name = "Gordon";
        }
        if (MainActivity.nextspecialnumber == 27) {
            PopChar.character_name = "Glados";
        }
        if (MainActivity.nextspecialnumber == 28) {
            PopChar.character_name = "Eva Armour";
        }
        if (MainActivity.nextspecialnumber == 29) {
            PopChar.character_name = "Crash Bandicoot";
        }
        // 30 and 31 give the same two names as findName 1 and 2.
        if (MainActivity.nextspecialnumber == 30) {
            PopChar.character_name = "Frog";
        }
        if (MainActivity.nextspecialnumber == 31) {
            PopChar.character_name = "Tiger";
        }
        if (MainActivity.nextspecialnumber == 32) {
            PopChar.character_name = "Donkey Kong";
        }
        // "Companion Cube" does not appear in findName, whose number 130 is "Companion Droid".
        if (MainActivity.nextspecialnumber == 33) {
            PopChar.character_name = "Companion Cube";
        }
        if (MainActivity.nextspecialnumber == 34) {
            PopChar.character_name = "Mega Man";
        }
        if (MainActivity.nextspecialnumber == 35) {
            PopChar.character_name = "Sven";
        }
        // 36 to 39 are names from findName's 48 to 57 block, while 40, "Derp Pig", has no entry
        // there.
        if (MainActivity.nextspecialnumber == 36) {
            PopChar.character_name = "Cool Melon";
        }
        if (MainActivity.nextspecialnumber == 37) {
            PopChar.character_name = "Doge";
        }
        if (MainActivity.nextspecialnumber == 38) {
            PopChar.character_name = "Nyan Cat";
        }
        if (MainActivity.nextspecialnumber == 39) {
            PopChar.character_name = "Rubiks Cube";
        }
        if (MainActivity.nextspecialnumber == 40) {
            PopChar.character_name = "Derp Pig";
        }
        // 41 to 45 are the five names of findName 43 to 47 in a different order, with 44 shortened
        // to "Freddy" from "Freddy Faz Bear".
        if (MainActivity.nextspecialnumber == 41) {
            PopChar.character_name = "Foxy";
        }
        if (MainActivity.nextspecialnumber == 42) {
            PopChar.character_name = "Toy Bonnie";
        }
        if (MainActivity.nextspecialnumber == 43) {
            PopChar.character_name = "Spring Trap";
        }
        if (MainActivity.nextspecialnumber == 44) {
            PopChar.character_name = "Freddy";
        }
        if (MainActivity.nextspecialnumber == 45) {
            PopChar.character_name = "Toy Chica";
        }
        // 46 to 62 draw on findName 81 to 100, several with different capitals or spacing, such as
        // "ClownBoy" against "Clownboy" and "GhostFace" against "Ghost Face".
        if (MainActivity.nextspecialnumber == 46) {
            PopChar.character_name = "ClownBoy";
        }
        if (MainActivity.nextspecialnumber == 47) {
            PopChar.character_name = "Disciple";
        }
        if (MainActivity.nextspecialnumber == 48) {
            PopChar.character_name = "Demon Jester";
        }
        if (MainActivity.nextspecialnumber == 49) {
            PopChar.character_name = "Demon Ghast";
        }
        if (MainActivity.nextspecialnumber == 50) {
            PopChar.character_name = "Dallas";
        }
        if (MainActivity.nextspecialnumber == 51) {
            PopChar.character_name = "Crypt";
        }
        if (MainActivity.nextspecialnumber == 52) {
            PopChar.character_name = "Hoxton";
        }
        if (MainActivity.nextspecialnumber == 53) {
            PopChar.character_name = "GhostFace";
        }
        if (MainActivity.nextspecialnumber == 54) {
            PopChar.character_name = "Freddy Krueger";
        }
        if (MainActivity.nextspecialnumber == 55) {
            PopChar.character_name = "Fire Monster";
        }
        if (MainActivity.nextspecialnumber == 56) {
            PopChar.character_name = "EyeBall";
        }
        if (MainActivity.nextspecialnumber == 57) {
            PopChar.character_name = "Kalzardeth";
        }
        if (MainActivity.nextspecialnumber == 58) {
            PopChar.character_name = "Mordecai";
        }
        if (MainActivity.nextspecialnumber == 59) {
            PopChar.character_name = "Saw Clown";
        }
        if (MainActivity.nextspecialnumber == 60) {
            PopChar.character_name = "SlenderMan";
        }
        if (MainActivity.nextspecialnumber == 61) {
            PopChar.character_name = "The Scourge";
        }
        if (MainActivity.nextspecialnumber == 62) {
            PopChar.character_name = "Wave Monster";
        }
        // 63 to 68 repeat six of findName's 101 to 111 names, but "Jabba The Hutt" at 66 differs
        // in case from "Jabba the Hutt".
        if (MainActivity.nextspecialnumber == 63) {
            PopChar.character_name = "Boba Fett";
        }
        if (MainActivity.nextspecialnumber == 64) {
            PopChar.character_name = "Darth Maul";
        }
        if (MainActivity.nextspecialnumber == 65) {
            PopChar.character_name = "Darth Vader";
        }
        if (MainActivity.nextspecialnumber == 66) {
            PopChar.character_name = "Jabba The Hutt";
        }
        if (MainActivity.nextspecialnumber == 67) {
            PopChar.character_name = "Storm Trooper";
        }
        if (MainActivity.nextspecialnumber == 68) {
            PopChar.character_name = "Yoda";
        }
        // From 69 on, every name except Pikachu at 80 is absent from findName, so findName can
        // never produce them.
        if (MainActivity.nextspecialnumber == 69) {
            PopChar.character_name = "Alakazam";
        }
        if (MainActivity.nextspecialnumber == 70) {
            PopChar.character_name = "Arcanine";
        }
        if (MainActivity.nextspecialnumber == 71) {
            PopChar.character_name = "Blastoise";
        }
        if (MainActivity.nextspecialnumber == 72) {
            PopChar.character_name = "Blaziken";
        }
        if (MainActivity.nextspecialnumber == 73) {
            PopChar.character_name = "Charizard";
        }
        if (MainActivity.nextspecialnumber == 74) {
            PopChar.character_name = "Dragonite";
        }
        if (MainActivity.nextspecialnumber == 75) {
            PopChar.character_name = "Gengar";
        }
        if (MainActivity.nextspecialnumber == 76) {
            PopChar.character_name = "Gyarados";
        }
        if (MainActivity.nextspecialnumber == 77) {
            PopChar.character_name = "Lucario";
        }
        if (MainActivity.nextspecialnumber == 78) {
            PopChar.character_name = "Mew";
        }
        if (MainActivity.nextspecialnumber == 79) {
            PopChar.character_name = "Mew Two";
        }
        // Pikachu is also findName 21, which findCategory files under "Cartoons".
        if (MainActivity.nextspecialnumber == 80) {
            PopChar.character_name = "Pikachu";
        }
        if (MainActivity.nextspecialnumber == 81) {
            PopChar.character_name = "Rayquaza";
        }
        if (MainActivity.nextspecialnumber == 82) {
            PopChar.character_name = "Typhlosion";
        }
        // 83 is the last special number, so from 84 up the name stays as it was.
        if (MainActivity.nextspecialnumber == 83) {
            PopChar.character_name = "Tyranitar";
        }
    }
}

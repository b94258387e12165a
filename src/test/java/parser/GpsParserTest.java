/*
 * Checks GpsParser against its fixed input and output paths: one test writes two tab-separated
 * rows, runs main and compares the CSV, and the other expects open failures to surface as an
 * UncheckedIOException wrapping a FileNotFoundException. Both paths are deleted after every test,
 * so no test sees another's files.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class GpsParserTest {
    private final File input = new File("d:\\parser\\input.txt"); // the code's own paths, in the working directory
    private final File output = new File("d:\\parser\\output.csv");

    @After
    public void deleteFiles() {
        // File.delete also removes the empty folder the second test makes at the output path, so a
        // later test can write the CSV there.
        input.delete();
        output.delete();
    }

    @Test
    public void mergesDateAndTimeColumns() throws Exception {
        Files.write(input.toPath(), Arrays.asList(
                "1\tA\t52.1\tN\t4.3\tE\t0.5\t7\t1.2\t10\t12\t30\t45\t11\t12\t2026",
                "2\tV\t52.2\tN\t4.4\tE\t0.0\t5\t1.4\t11\t 9h\t05\t07.5\t1\t2\t2025"));

        GpsParser.main(new String[0]);

        // The last six columns fold into day/month/year and hour:minute:second; the second row
        // expects the hour ' 9h' as 9 and the seconds '07.5' as 07.
        assertEquals(Arrays.asList(
                "1,A,52.1,N,4.3,E,0.5,7,1.2,10,11/12/2026,12:30:45",
                "2,V,52.2,N,4.4,E,0.0,5,1.4,11,1/2/2025,9:05:07"),
                Files.readAllLines(output.toPath()));
    }

    @Test
    public void reportsFilesThatCannotBeOpened() {
        GpsParser gpsParser = new GpsParser();
        assertEquals(FileNotFoundException.class, // no input file
                assertThrows(UncheckedIOException.class, gpsParser::parseTsv).getCause().getClass());

        output.mkdir(); // output path taken by a folder
        assertEquals(FileNotFoundException.class, assertThrows(UncheckedIOException.class,
                () -> gpsParser.writeCsv(Arrays.asList(Arrays.asList("1")))).getCause().getClass());
    }
}

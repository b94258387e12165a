package parser;

import com.univocity.parsers.csv.CsvWriter;
import com.univocity.parsers.csv.CsvWriterSettings;
import com.univocity.parsers.tsv.TsvParser;
import com.univocity.parsers.tsv.TsvParserSettings;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GpsParser {
    public static void main(String[] args) {
        GpsParser gpsParser = new GpsParser();
        gpsParser.writeCsv(gpsParser.parseTsv());
    }

    public List<List<String>> parseTsv() { // parses input.txt into rows with merged date and time columns
        List<List<String>> result = new ArrayList<>();
        TsvParserSettings settings = new TsvParserSettings();

        settings.getFormat().setLineSeparator("\n");
        TsvParser tsvParser = new TsvParser(settings);
        List<String[]> allRows = tsvParser.parseAll(getReader("d:\\parser\\input.txt"));

        for (String[] item : allRows) {
            // Every row needs at least 16 columns, or this indexing throws
            // ArrayIndexOutOfBoundsException.
            String dateInString = item[13] + "/" + item[14] + "/" + item[15];
            // Requires item[12] to have at least two characters, or substring throws; only the
            // first two are kept, so "07.5" becomes "07".
            String timeInString = item[10] + ":" + item[11] + ":" + item[12].substring(0, 2);
            timeInString = timeInString.replaceAll("[^0-9:]", ""); // keep only digits and colons in time


            // Copied into a LinkedList because the list from Arrays.asList is fixed-size and
            // remove would throw.
            List<String> currentRow = new LinkedList<>(Arrays.asList(item));

            // drop the original time and date columns (indices 10 to 15)
            currentRow.remove(10);
            // Each removal shifts later columns left, so repeating index 10 six times drops
            // original columns 10 through 15.
            currentRow.remove(10);
            currentRow.remove(10);
            currentRow.remove(10);
            currentRow.remove(10);
            currentRow.remove(10);

            // Date and time go at the end, after original columns 0-9 and any beyond 15.
            currentRow.add(dateInString);//add date
            currentRow.add(timeInString); // add time

            result.add(currentRow);
        }

        result.forEach(ele -> System.out.print(ele + ",\n\n"));

        return result;
    }


    public void writeCsv(List<List<String>> lists) { // function that write the parsed rows into csv file
        List<Object[]> result = new ArrayList<>();

        for (List<String> item : lists) {
            result.add(item.stream().toArray(String[]::new)); //convert list of list to list of string[]
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream("d:\\parser\\output.csv");

        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e); // report an output file that cannot be created
        }

        Writer outputWriter = new OutputStreamWriter(outputStream); //write result to CSV file

        CsvWriter writer = new CsvWriter(outputWriter, new CsvWriterSettings());

        writer.writeRowsAndClose(result);

        try {
            outputWriter.close();
        } catch (IOException e) {
            e.getMessage();
        }
    }

    public Reader getReader(String path) {
        Reader inputStreamReader = null;
        try {
            InputStream inputStream = new FileInputStream(path);
            // Without a charset, the platform default encoding decodes the input.
            inputStreamReader = new InputStreamReader(inputStream);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e); // report a missing input file
        }

        return inputStreamReader;
    }
}

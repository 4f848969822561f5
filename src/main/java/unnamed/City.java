package unnamed;

public class City {
    public String name;
}

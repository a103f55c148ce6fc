package f.s.a.c.a.b.j;

/** A database's configuration: encryption mode e, name a, version b, and its create (d) and upgrade (c, f) steps. */
public interface a_2 {
    a_3 e();

    String a();

    int b();

    void d(b_2 db);

    void c(b_2 db, int oldVersion, int newVersion);

    void f(b_2 db, int oldVersion, int newVersion);

    enum a_3 {
        DB_ENCRYPT_DEFAULT
    }
}

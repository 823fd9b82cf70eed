package parser.token;

/**
 * 符號類型: the kind that each node reports through getKind.
 */
public interface TokenKind {
}

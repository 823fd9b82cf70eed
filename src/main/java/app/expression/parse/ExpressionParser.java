/*
 * Turns a flat list of already-tokenized nodes into a single expression tree. parse first rejects
 * any punctuation token, then applyPrecedence folds binary operators level by level, then
 * collapseTernary joins condition, question, then-branch, colon and else-branch nodes into
 * conditional nodes. exp and index are used only to build error messages from the text before
 * index. isTruthy is a separate helper that decides the boolean value of an evaluated result.
 */
package app.expression.parse;

import parser.node.Node;
import parser.node.TernaryNode;
import parser.token.BinaryOperator;
import parser.token.Punctuation;
import parser.node.impl.MultiplyNode;
import parser.node.impl.ConditionalNode;
import parser.node.impl.DivideOperator;
import parser.node.impl.GreaterEqualOperator;
import parser.node.impl.LessThanOperator;
import parser.node.impl.LessEqualOperator;
import parser.node.impl.GreaterThanOperator;
import parser.node.impl.ModOperator;
import parser.node.impl.BinaryOperatorNode;
import parser.node.impl.SubtractOperator;
import parser.node.impl.OrOperator;
import parser.node.impl.AndOperator;
import parser.node.impl.NotEqualsNode;
import parser.node.impl.AddOperator;
import parser.node.impl.EqualsOperator;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ExpressionParser {

    public static Node parse(List<Node> nodes, String exp, int index) {
        validateTokens(nodes, exp, index);
        Deque<Node> deque = collapseTernary(applyPrecedence(nodes, exp, index));
        // Anything other than one node left, such as a trailing operator or a colon with nothing
        // after it, means the tokens did not form one expression.
        if (deque.size() != 1) {
            throw new IllegalStateException();
        }
        return deque.getFirst();
    }

    // Folds binary operators into operator nodes, from precedence 5 down to 1.
    private static Deque<Node> applyPrecedence(List<Node> nodes, String exp, int index) {
        Deque<Node> deque = new LinkedList<>(nodes);
        for (int i = 5; i >= 1; i--) {

            Deque<Node> tmp = new LinkedList<>();
            for (Node node : deque) {
                if (tmp.isEmpty()) {
                    tmp.addLast(node);
                } else {
                    // A node is combined only with the operator and operand queued just before it,
                    // so a pass turns a - b - c into ((a - b) - c): b pops a and - and pushes (a -
                    // b), which then pairs with the next - and c. This gives left associativity;
                    // operators of other levels stay queued for a later pass.
                    if (BinaryOperator.isBinaryOperator(tmp.peekLast().getKind()) &&
                            ((BinaryOperator) tmp.peekLast().getKind()).getPrecedence() == i) {

                        Node operator = tmp.pollLast();
                        Node left = tmp.pollLast();

                        // Two operators in a row cannot form a node.
                        if (BinaryOperator.isBinaryOperator(left.getKind()) ||
                                BinaryOperator.isBinaryOperator(node.getKind())) {
                            throw new IllegalArgumentException(exp.substring(0, index));
                        }

                        tmp.addLast(createOperator(left, operator, node));
                    } else {
                        tmp.addLast(node);
                    }
                }
            }
            // Each pass reads the previous pass's output, so higher levels bind tighter: if * has
            // a higher level than +, a + b * c becomes a + (b * c).
            deque = tmp;
        }
        return deque;
    }

    private static Node createOperator(Node left, Node operator, Node right) {
        BinaryOperatorNode bo;
        // Only these thirteen kinds are mapped; any other kind reaching here throws
        // UnsupportedOperationException naming it.
        switch ((BinaryOperator) operator.getKind()) {
            case DOUBLE_AMP:
                bo = new AndOperator();
                break;
            case DOUBLE_BAR:
                bo = new OrOperator();
                break;
            case PLUS:
                bo = new AddOperator();
                break;
            case MINUS:
                bo = new SubtractOperator();
                break;
            case MULTI:
                bo = new MultiplyNode();
                break;
            case DIVISION:
                bo = new DivideOperator();
                break;
            case MOD:
                bo = new ModOperator();
                break;
            case EQ:
                bo = new EqualsOperator();
                break;
            case NOT_EQ:
                bo = new NotEqualsNode();
                break;
            case LT:
                bo = new LessThanOperator();
                break;
            case GT:
                bo = new GreaterThanOperator();
                break;
            case LT_EQ:
                bo = new LessEqualOperator();
                break;
            case GT_EQ:
                bo = new GreaterEqualOperator();
                break;
            default:
                throw new UnsupportedOperationException(operator.getKind().toString());
        }
        bo.setLeft(left);
        bo.setRight(right);
        return bo;
    }

    // null, false and negative numbers count as false.
    public static boolean isTruthy(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            if (!(Boolean) value) {
                return false;
            }
        }
        if (value instanceof Number) {
            // Zero and NaN count as true, because neither compares below zero after conversion to
            // float: -0.5 gives false and 0 gives true.
            return !(((Number) value).floatValue() < 0);
        }
        return true;
    }

    /**
     * Scans left to right and, when a node arrives after a colon, pops the colon, then-branch,
     * question mark and condition to build one conditional node with the arriving node as
     * else-branch. Chains therefore nest to the left: a ? b : c ? d : e becomes (a ? b : c) ? d :
     * e.
     */
    private static Deque<Node> collapseTernary(Deque<Node> deque) {
        Deque<Node> tmp = new LinkedList<>();
        for (Node node : deque) {
            if (tmp.isEmpty()) {
                tmp.addLast(node);
            } else {
                if (tmp.peekLast().getKind() == BinaryOperator.COLON) {
                    tmp.pollLast();
                    Node thenBranch = tmp.pollLast();
                    // The node two places before the colon must be the question mark.
                    if (tmp.pollLast().getKind() != BinaryOperator.QUESTION) {
                        throw new IllegalStateException();
                    }
                    Node condition = tmp.pollLast();

                    TernaryNode ternaryNode = new ConditionalNode();
                    ternaryNode.setCondition(condition);
                    ternaryNode.setThenBranch(thenBranch);
                    ternaryNode.setElseBranch(node);
                    tmp.addLast(ternaryNode);
                } else {
                    tmp.addLast(node);
                }
            }
        }
        return tmp;
    }

    /**
     * Neither pass handles punctuation tokens, so any that are left are rejected with the text
     * before index.
     */
    private static void validateTokens(List<Node> nodes, String exp, int index) {
        for (Node node : nodes) {
            if (Punctuation.isPunctuation(node.getKind())) {
                throw new IllegalArgumentException(exp.substring(0, index));
            }
        }
    }

}

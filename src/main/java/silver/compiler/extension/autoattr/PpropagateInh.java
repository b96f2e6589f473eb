/*
 * Defines the propagate statement production with a single decorated QName child and a location
 * annotation. It never computes its own meaning: evalForward rewrites it into one equation per
 * qualifying input, each copying the named attribute from the production's left-hand side, joined
 * by productionStmtAppend and ending in an empty errorProductionStmt. Two locals feed that
 * rewrite: attrFullName resolves the attribute's full name, and inputsWithAttr filters the
 * signature's inputs to those where that attribute occurs. Equations live in static Lazy tables,
 * shared by every instance and filled by initProductionAttributeDefinitions. Prodleton and Factory
 * build instances from reified ASTs or from child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Pnull;

/**
 * Instances hold only the lazy child and the location. Every equation sits in the static tables
 * below and is indexed by slot numbers from Init, so all instances share one set of definitions.
 */
public final class PpropagateInh extends NProductionStmt {
  /**
   * Index of the attr child, used with childDecorated, childDecoratedLazy and the per-child
   * tables. It is the only child slot.
   */
  public static final int i_attr = 0;

  public static final String[] childTypes = { null};

  /**
   * Count of production-local attributes taken from Init. It sizes every local table below, so a
   * new local needs a matching Init count.
   */
  public static final int num_local_attrs =  Init.count_local__ON__silver_compiler_extension_autoattr_propagateInh;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by ProductionStmt inherited-attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

  /**
   * Indexed by ProductionStmt synthesized-attribute number. In initProductionAttributeDefinitions
   * only the unparse slot is set.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];

  /**
   * The outer index is the child number, so the length is 1 for attr. The inner arrays are
   * allocated in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  /**
   * Indexed by the Init local numbers. The attrFullName and inputsWithAttr slots are set in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  /**
   * Entries keep Java's default false unless assigned.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]{-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child 0's inherited table is sized by QName's inherited-attribute count. Its two translation
    // tables below are sized by QName's synthesized count, giving one slot per synthesized
    // attribute.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
  }

  /**
   * Holds either the value passed to the constructor, possibly an unevaluated thunk, or, after the
   * first getChild_attr, the demanded DecoratedNode.
   */
  private Object child_attr;

  public PpropagateInh(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    super(isUniqueInvocation || true
, a_silver_core_location);

    // The child is stored exactly as given and is forced only on demand.
    this.child_attr = c_attr;
  }

  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PpropagateInh(final NOriginInfo origin, final Object c_attr, final Object a_silver_core_location) {
    this(origin, false, c_attr, a_silver_core_location);

  }
  
  /**
   * Delegates with a null origin.
   */
  public PpropagateInh(final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, a_silver_core_location);

  }

  /**
   * Delegates with a null origin and isUniqueInvocation false.
   */
  public PpropagateInh(final Object c_attr, final Object a_silver_core_location) {
    this(null, c_attr, a_silver_core_location);

  }

  /**
   * Forces the child once and overwrites the field with the result, so later calls and
   * getChildLazy return the same DecoratedNode without evaluating again. The cast fails if the
   * demanded value is not a DecoratedNode.
   */
  public final DecoratedNode getChild_attr() {
    final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists. Any other index yields null rather than an exception.
    switch(index) {
      case 0: return getChild_attr();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as it currently stands: a thunk before the first getChild_attr, the
      // DecoratedNode after it.
      case 0: return child_attr;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site in this production, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * The returned Lazy is null for any synthesized attribute that has no equation here.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Turns the decorated attr child back into its undecorated form through
   * Thunk.transformUndecorate and reads the location lazily from the term that was decorated. The
   * node built is a PpropagateOneAttr, not another PpropagateInh.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    // top::ProductionStmt ::= attr::Decorated! QName
    return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}}));
  }

  /**
   * Always true, so every instance forwards to the tree that evalForward builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Computes foldr(append(location=loc), errorProductionStmt([]), map(lambda, inputsWithAttr)).
   * With inputs l and r, a left-hand side named top and attribute env, the result is append(l.env
   * = top.env;, append(r.env = top.env;, errorProductionStmt([]))). With no qualifying inputs it
   * is just the empty errorProductionStmt. The location fills named argument 0 of the partial
   * application, so each append still takes two statements.
   */
  public Node evalForward(final DecoratedNode context) {
    return (Node)Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})});}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return new PerrorProductionStmt(false, ConsCell.nil, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}}));}}), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval()
      {
        // Maps the lambda below over the inputsWithAttr local, which is passed lazily as-is. The
        // result holds one attribute-definition statement per element, in the list's order.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NProductionStmt>() {

          @Override

          public final NProductionStmt invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // Builds the tree for input.attr = top.attr; from these parts in order: left-hand
            // side, dot token, attribute occurrence, equals token, access expression, semicolon
            // token, and finally the location.
            return new PattributeDef(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                // The left-hand side is a plain name reference to the signature element being
                // mapped.
                return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval()
                      {
                        // Each generated node gets the location of this propagate statement, read
                        // from the term that was decorated, so the generated equation carries this
                        // statement's location.
                        return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval()
                      {
                        // Decorates the mapped NamedSignatureElement with no inherited attributes
                        // only to read its elementName, the input's name.
                        return ((Decorable) Util.demandIndex(lambdaArgs, 0))
                            .decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                // Tokens carry PbogusLoc rather than the statement's location.
                return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    // Pnew is applied to the decorated attr child to get an undecorated QName
                    // term, which becomes the child of the attribute occurrence.
                    return Util.<Object>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(i_attr)));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(originCtx));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                // The right-hand side is an access expression made of a base name for the
                // production's left-hand side, a dot and the same attribute.
                return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval()
                      {
                        return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval()
                          {
                            return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval()
                          {
                            // Walks frame, then its signature, then that signature's
                            // outputElement, and takes elementName, the name the production gives
                            // its left-hand side. Each step decorates with no inherited
                            // attributes.
                            return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval()
                      {
                        return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval()
                      {
                        // Uses the same derivation as the left-hand occurrence, but evaluates it
                        // in its own thunk.
                        return Util.<Object>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(i_attr)));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval()
                      {
                        return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(originCtx));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                return ((Alocation) PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
              }
            }));
          }

          @Override
          public final TypeRep getType()
          {
            // The lambda's type: NamedSignatureElement to ProductionStmt.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
          }

          @Override
          public final String toString()
          {
            // Identifies the lambda by its source position when printed.
            return "lambda at silver:compiler:extension:autoattr:Inherited.sv:22:8";
          }
        }, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh) } , null);
      }

    }
    ));
  }

  /**
   * Null for any inherited attribute with no forward equation in the table.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Null for any local key that has no equation.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Reads the shared static decoration-site table.
   */
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Comes from the Init count, the same value that sized the local tables.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Reads from occurs_local, whose entries stay null until they are assigned.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:autoattr:propagateInh";
  }

  /**
   * Forces the attr child and checks that its type unifies with Decorated QName, throwing
   * SilverInternalError on a mismatch. Any SilverException raised inside the check is rewrapped in
   * a TraceException that names child attr. On success the result is always ProductionStmt.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateInh'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Fills the static equation tables. Until it runs, these slots are null, and getSynthesized and
   * getLocal return null for them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds "propagate " + the attr child's unparse + ";". For example, an attr that unparses
        // as env gives "propagate env;".
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
      }
    };
    localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Resolves attr through lookupAttribute and takes its dcl. It then decorates the dcl only
        // to read fullName, the key that inputsWithAttr passes to getOccursDcl.
        return ((Decorable) ((DecoratedNode) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // Inputs of decorable, not uniquely decorated type on which the attribute occurs
    localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Filters with three conditions joined by &&, so a later test runs only when the earlier
        // ones pass: the element's type is decorable in env, it is not a unique-decorated type,
        // and getOccursDcl finds at least one occurrence of attrFullName on its type name. The
        // input list's order is kept.
        return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
          @Override
          public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            return PisDecorable.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                // Decorates the element only to read its typerep, which isDecorable checks against
                // the production's env.
                return ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))
                && !(Boolean) ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)
                && !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval()
              {
                // Looks up occurs declarations of attrFullName on the element type's typeName in
                // the production's env. An empty result drops the element.
                return PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()
                  {
                    return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                  }
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
              }
            }));
          }

          @Override
          public final TypeRep getType()
          {
            // The predicate's type: NamedSignatureElement to Boolean.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
          }

          @Override
          public final String toString()
          {
            return "lambda at silver:compiler:extension:autoattr:Inherited.sv:12:6";
          }
        }, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval()
          {
            // The list being filtered: the inputElements of the signature reached through the
            // inherited frame.
            return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
          }
        }));
      }
    };
  }

  /**
   * One shared reflection handle for this production, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PpropagateInh> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateInh> {
    /**
     * Rebuilds an instance from an AST. It checks in turn that the requested type unifies with
     * ProductionStmt, that there is exactly one child AST, and that the annotation names are
     * exactly silver:core:location. Each failure raises SilverError before any child is reified.
     */
    public PpropagateInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateInh AST.");
      }

      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateInh expected 1 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so a missing, extra or differently named
      // annotation fails here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_attr = null;
      try {
        // The child is reified as Decorated QName. Any failure is rewrapped with the production
        // name and the child name attr.
        c_attr = Reflection.<Object>reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "attr", 1, 0, e); }

      Object a_silver_core_location = null;
      try {
        // After the name check above, annotationASTs has exactly one entry.
        a_silver_core_location = Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "silver:core:location", e); }

      return new PpropagateInh(c_attr, a_silver_core_location);
    }

    /**
     * Takes children[0] and annos[0] with no length or type checks. The counter restarts at 0 for
     * the annotation array.
     */
    public PpropagateInh constructDirect(final Object[] children, final Object[] annos) {
      // Instantiate the node. 
      int counter = 0;
      Object c_attr = children[counter];
      counter++;

      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;

      return new PpropagateInh(c_attr, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:propagateInh";
    }

    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    public String getTypeUnparse() {
      // Readable signature matching getChildCount and getAnnoCount.
      return "top::ProductionStmt ::= attr::Decorated! QName ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Returns the same static table that instances use.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PpropagateInh> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds instances from positional child and annotation arrays.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() { super(); }

    /**
     * Reads children[0] and annotations[0] without checks and passes them straight to the
     * constructor.
     */
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Convert Node[] to argument types of constructor
      Object c_attr = (Object)children[0];
      Object a_silver_core_location = (Object)annotations[0];

      return new PpropagateInh(c_attr, a_silver_core_location);
    }

    public final AppTypeRep getType() {
      // Curried function type: Decorated QName, then Location for the named location argument,
      // returning ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    /**
     * Prints as the production's full name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateInh";
    }
  }
}
